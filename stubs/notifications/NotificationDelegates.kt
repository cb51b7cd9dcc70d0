// Stand-in for FCM's ProxyNotificationInitializer delegate switches (API 29 notification delegate).
package notifications

import android.app.NotificationManager

object NotificationDelegates {
    fun enableDelegate(manager: NotificationManager) = manager.setNotificationDelegate("com.google.android.gms")

    fun disableDelegate(manager: NotificationManager) = manager.setNotificationDelegate(null)
}
