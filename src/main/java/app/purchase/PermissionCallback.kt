/*
 * One-method callback interface whose onGranted takes no arguments and returns nothing.
 */
package app.purchase

interface PermissionCallback {
    fun onGranted()
}
