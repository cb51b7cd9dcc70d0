// Stands in for Firebase's GlobalLibraryVersionRegistrar.
package versions;

public final class VersionRegistry {
}
