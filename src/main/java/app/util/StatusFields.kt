/*
 * Short-name accessors for a Play services Status's code and resolution.
 */
package app.util

import com.google.android.gms.common.api.Status

val Status.b get() = statusCode
val Status.d get() = resolution
