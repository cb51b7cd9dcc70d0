/*
 * TopicsRepository wraps a TopicsSource so that a topics fetch runs as a coroutine on
 * Dispatchers.Default and is returned as a ListenableFuture, for callers that do not use
 * coroutines. fromContext builds the source from the platform TopicsManager, choosing an adapter
 * mode by SDK extension version. It returns null when the device qualifies for neither mode, so
 * callers must handle a missing repository.
 */
package app.topics

import sdkinfo.SdkExtensionsInfo
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import futures.ListenableFuture
import futureadapters.FutureConverters
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import topicsapi.AdRequestInfo
import topicsapi.TopicsManagerAdapter
import topicsapi.TopicsSource

class TopicsRepository(
    private val source: TopicsSource,
) {

    fun fetchTopics(request: AdRequestInfo): ListenableFuture<*> {
        // Each call creates a fresh scope, and the returned future is the caller's only handle to
        // the work.
        val scope = CoroutineScope(Dispatchers.Default)
        return FutureConverters.asListenableFuture(
            CoroutineLauncher.launch(scope) {
                source.fetchTopics(request)
            }
        )
    }

    companion object {
        @JvmStatic
        fun fromContext(context: Context): TopicsRepository? {
            val topicsManagerClass = TopicsManager::class.java
            // The ">= 5" case is checked first, so extension 5 and above take mode 1 and exactly 4
            // takes mode 0. An R device with extension 3, or any device below R, gets null.
            val source = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensionsInfo.extensionVersion() >= 5 -> {
                    val manager: TopicsManager = context.getSystemService(topicsManagerClass)
                    TopicsManagerAdapter(manager, 1)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensionsInfo.extensionVersion() == 4 -> {
                    val manager: TopicsManager = context.getSystemService(topicsManagerClass)
                    TopicsManagerAdapter(manager, 0)
                }
                else -> null
            }
            return source?.let { TopicsRepository(it) }
        }
    }
}
