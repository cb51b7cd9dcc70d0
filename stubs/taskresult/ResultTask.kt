// Stand-in for Lottie's LottieTask (result holder with success/failure listener sets).
package taskresult

class TaskOutcome(val value: Any?, val exception: Throwable?)

class ResultTask {
    var result: TaskOutcome? = null
    val successListeners = LinkedHashSet<Any?>()
    val failureListeners = LinkedHashSet<Any?>()
}
