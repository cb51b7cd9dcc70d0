/*
 * Single-method callback that hands an implementer a connected flag so it can refresh its
 * permission views.
 */
package connectivity

interface PermissionCallback {
    fun updatePermissionViews(isConnected: Boolean)
}
