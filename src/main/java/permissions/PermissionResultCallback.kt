package permissions

import app.purchase.PermissionCallback
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment

// kind 11: media permission granted, video selection opens; kind 16: notification permission granted, nothing more to do
class PermissionResultCallback(val target: Any?, val kind: Int) : PermissionCallback {
    constructor(kind: Int) : this(null, kind)

    override fun onGranted() {
        if (kind == 11) (target as VideoTestResultFragment).navigateToVideoSelection()
    }
}
