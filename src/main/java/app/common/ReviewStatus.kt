/*
 * Builds a Status from a code, message and pending intent, and discards the connectionResult
 * argument.
 */
package app.common

import android.app.PendingIntent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status

fun Status(statusCode: Int, statusMessage: String?, pendingIntent: PendingIntent?, connectionResult: ConnectionResult?) =
    Status(statusCode, statusMessage, pendingIntent)
