/*
 * Static initializer sets a to 0 and obtains the okio.Okio logger.
 */
package I6;

import java.util.logging.Logger;

public abstract class e_2 {
    public static final int a;

    static {
        a = 0;
        Logger.getLogger("okio.Okio");
    }
}
