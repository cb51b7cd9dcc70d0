/*
 * PermissionCallback whose onGranted simply calls the implementer's onContentFail.
 */
package callbacks

import app.purchase.PermissionCallback

interface ContentCallback : PermissionCallback {
    fun onContentFail()
    override fun onGranted() = onContentFail()
}
