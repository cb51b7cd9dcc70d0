// Stand-in for FCM's NotificationParams.isNotification.
package messaging

import android.os.Bundle

object MessageBundles {
    fun isNotification(bundle: Bundle?) = "1" == bundle?.getString("gcm.n.e")
}
