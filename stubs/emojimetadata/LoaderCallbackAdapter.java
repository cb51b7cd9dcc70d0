// Stand-in for emoji2's callback that shuts its executor down once the metadata load ends.
package emojimetadata;

import emojicallback.FontRequestCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class LoaderCallbackAdapter {
    public final FontRequestCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallbackAdapter(FontRequestCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
