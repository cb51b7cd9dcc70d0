// Stand-in for Material's RoundedCornerTreatment (a corner treatment of the merged ViewUtils contract).
package shape;

import android.view.View;

import app.util.android.ViewUtils;

/**
 * All no-ops here, whereas Material's RoundedCornerTreatment adds a circular arc to the corner
 * path.
 */
public class RoundedCornerTreatment extends ViewUtils {
    @Override public boolean canHandle(int position, View view) { return false; }
    @Override public int getPositionOffset(int position, View view) { return 0; }
    @Override public int getSpanCount(int position, View view) { return 0; }
    @Override public void setState(int state) {}
    @Override public void onSizeChanged(View view, int type, int desize) {}
    @Override public void applyOffsets(View view, float position, float offset) {}
    @Override public float getFloatValue(Object view) { return 0f; }
    @Override public void setValue(Object value, float view) {}
    @Override public void applyLayout(com.google.android.material.shape.ShapePath layout, float start, float end) {}
}
