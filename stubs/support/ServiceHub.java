// Stands in for the dependency-injection entry point behind PreferenceStore's unused component() facet
// (library internal).
package support;

import android.content.Context;

public final class ServiceHub {
    public final ServiceComponent component = new ServiceComponent();

    public static ServiceHub getInstance(Context context, Object first, Object second) {
        return new ServiceHub();
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException();
        }
    }
}
