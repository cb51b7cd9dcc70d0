// Stand-in for the Google Mobile Ads internal logger (zzm).
package adlog

import android.util.Log

object AdLog {
    fun error(message: String, e: Throwable?) { Log.e("Ads", message, e) }
    fun info(message: String) { Log.i("Ads", message) }
    fun debug(message: String) { Log.d("Ads", message) }
    fun warn(message: String) { Log.w("Ads", message) }
}
