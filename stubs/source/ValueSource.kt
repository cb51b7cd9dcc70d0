// Stands in for the provider interface behind PreferenceStore's unused get() facet (library internal).
package source;

public interface ValueSource {
    Object get();
}
