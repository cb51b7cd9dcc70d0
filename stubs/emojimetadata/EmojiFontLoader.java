// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader.
package emojimetadata;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Executor;

public class EmojiFontLoader {
    public final Object lock = new Object();
    public Context context;
    public Executor executor;
    public Callback callback;

    /**
     * Gives result code 0 and no uri; emoji2 fetches through FontsContractCompat.
     */
    public FontInfo fetchFont() {
        return new FontInfo();
    }

    public void cleanUp() {}

    public interface Callback {
        void onLoaded(Object repo);

        void onFailed(Throwable error);
    }

    public static class FontInfo {
        public int resultCode;
        public Uri uri;
    }
}
