// Stand-in for an R8-renamed library state holder (active flag, style offset and mode) that only unreached lambda kinds set.
package overlay;

import android.graphics.Point;

public final class StateHolder {
    public boolean active;
    public final Style style = new Style();

    public static final class Style {
        public Point offset;
        public int mode;
    }
}
