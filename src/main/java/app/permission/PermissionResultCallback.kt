/*
 * Re-exports permissions.PermissionResultCallback under the app.permission package.
 */
package app.permission

typealias PermissionResultCallback = permissions.PermissionResultCallback
