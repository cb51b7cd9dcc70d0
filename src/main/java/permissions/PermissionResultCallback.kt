package permissions

import app.purchase.PermissionCallback

// kind 16: notification permission granted, nothing more to do
class PermissionResultCallback(val target: Any?, val kind: Int) : PermissionCallback {
    constructor(kind: Int) : this(null, kind)

    override fun onGranted() {}
}
