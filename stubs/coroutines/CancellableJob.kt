// Stand-in for kotlinx-coroutines' internal JobSupport cancel members and JobCancellationException.
package coroutines

import java.util.concurrent.CancellationException

interface CancellableJob {
    fun cancelWith(cause: Any?)
    fun cancelMessage(): String?
}

class CancelNotice(message: String?, cause: Throwable?, val job: Any?) : CancellationException(message) {
    init { initCause(cause) }
}
