// Stand-in names for Volley (BasicNetwork's view of it): typealiases to the served library, plus the response and error
// types built from a header list the way the merged network class passes it.
package volley

typealias Request<T> = com.android.volley.Request<T>
typealias CacheEntry = com.android.volley.Cache.Entry
typealias RetryPolicy = com.android.volley.RetryPolicy
typealias VolleyLog = com.android.volley.VolleyLog
typealias VolleyError = com.android.volley.VolleyError
typealias TimeoutError = com.android.volley.TimeoutError
typealias NetworkError = com.android.volley.NetworkError
typealias NoConnectionError = com.android.volley.NoConnectionError

class NetworkResponse(val statusCode: Int, val data: ByteArray?, val notModified: Boolean, val networkTimeMs: Long, val allHeaders: List<*>)

class ClientError(val response: NetworkResponse) : com.android.volley.VolleyError()

class ServerError(val response: NetworkResponse) : com.android.volley.VolleyError()

class AuthFailureError(val response: NetworkResponse) : com.android.volley.VolleyError()

open class DefaultRetryPolicy(var currentTimeoutMs: Int, val maxNumRetries: Int, val backoffMultiplier: Float) {
    var currentRetryCount = 0
}
