// Stands in for the old support library's android.support.v4.view.ViewCompat, called by the served
// GraphView 4.2.2 (built against the support library).
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
