// Stand-in for the Play Core log formatter used by the inlined review client.
package playcore;

public final class PlayLogger {
    public static String format(String tag, String message) {
        return tag + " : " + message;
    }
}
