// Stands in for Firebase's component factory that extracts a library version from the context (obfuscated
// lambda class).
package extractors;

import factories.VersionExtractor;

public final class ExtractorFactory {
    public final int kind;
    public final String name;
    public final VersionExtractor extractor;

    public ExtractorFactory(int kind, String name, VersionExtractor extractor) {
        this.kind = kind;
        this.name = name;
        this.extractor = extractor;
    }
}
