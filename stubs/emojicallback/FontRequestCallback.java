// Stand-in for emoji2's MetadataRepoLoaderCallback.
package emojicallback;

public interface FontRequestCallback {
    void onFailed(Throwable throwable);
}
