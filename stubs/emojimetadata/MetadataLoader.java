// Stand-in for emoji2's MetadataRepoLoader.
package emojimetadata;

public interface MetadataLoader {
    void load(LoaderCallbackAdapter callback);
}
