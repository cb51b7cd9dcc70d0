// Stand-in for Volley's package-private NetworkUtility (304 response, stream to bytes).
package networkutil

import com.android.volley.toolbox.a_2
import volley.NetworkResponse
import java.io.InputStream

object NetworkUtility {
    fun getNotModifiedNetworkResponse(request: volley.Request<*>, elapsedMs: Long, headers: List<*>) =
        NetworkResponse(304, request.cacheEntry?.data, true, elapsedMs, headers)

    /**
     * Ignores length and pool, unlike Volley's pooled read.
     */
    fun inputStreamToBytes(stream: InputStream, length: Int, pool: a_2): ByteArray = stream.readBytes()
}
