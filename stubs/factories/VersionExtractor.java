// Stands in for Firebase's LibraryVersionComponent.VersionExtractor.
package factories;

public interface VersionExtractor {
    String extract(Object context);
}
