// Stand-ins for the privacy-sandbox topics API (GetTopicsRequest, TopicsManager and its platform implementation).
package topicsapi

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdRequestInfo

interface TopicsSource {
    suspend fun fetchTopics(request: AdRequestInfo): Any?
}

class TopicsManagerAdapter(val manager: TopicsManager, val version: Int) : TopicsSource {
    /**
     * Ignores the request and returns the raw platform response, whereas androidx converts both
     * request and result.
     */
    override suspend fun fetchTopics(request: AdRequestInfo): Any? = suspendCancellableCoroutine { continuation ->
        manager.getTopics(GetTopicsRequest.Builder().build(), Runnable::run, object : OutcomeReceiver<GetTopicsResponse, Exception> {
            override fun onResult(result: GetTopicsResponse) = continuation.resume(result)
            override fun onError(error: Exception) = continuation.resumeWithException(error)
        })
    }
}
