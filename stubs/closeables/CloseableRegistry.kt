// Stand-in for lifecycle's internal ViewModelImpl (the closeables store of a ViewModel).
package closeables

/**
 * Stores closeables under the lock, but once isCleared is set, add closes each new one at once.
 */
class CloseableRegistry {
    @Volatile var isCleared: Boolean = false
    val lock: Any = Any()
    val keyToCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()
    val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    fun add(closeable: AutoCloseable) {
        if (isCleared) { close(closeable); return }
        synchronized(lock) { closeables += closeable }
    }

    companion object {
        fun close(closeable: AutoCloseable?) {
            closeable?.close()
        }
    }
}
