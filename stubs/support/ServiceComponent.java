// Stands in for the dependency-injection component returned by ServiceHub (library internal).
package support;

public final class ServiceComponent {
}
