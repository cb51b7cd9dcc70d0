// Stand-in for the Play Core in-app review service internals (service, logger, Play Store connection) named by the inlined review client.
package review;

import android.content.Context;
import android.util.Log;

import playcore.PlayLogger;

public class ReviewService {
    public static final Logger logger = new Logger("ReviewService");
    public final String packageName;
    public final ReviewConnection connection;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        connection = ReviewConnection.forPlayStore(context);
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void info(String format, Object... args) {
            if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", PlayLogger.format(tag, String.format(format, args)));
        }
    }
}
