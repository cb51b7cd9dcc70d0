/*
 * Holds closeable resources until clear() runs, then closes them and calls the onCleared() hook.
 * Resources live either under a string key, where adding under an existing key closes the one it
 * replaces, or in an unkeyed collection fed through the registry's own add. Keyed reads and writes
 * go through the registry lock, and once isCleared is set a newly keyed resource is closed on
 * arrival instead of being stored.
 */
package androidx.lifecycle

import closeables.CloseableRegistry
import java.io.Closeable

public abstract class i0_2 {
    private val impl: CloseableRegistry? = CloseableRegistry()

    public fun addCloseable(key: String, closeable: AutoCloseable): Unit {
        val registry: CloseableRegistry = impl ?: return
        if (registry.isCleared) {
            CloseableRegistry.close(closeable)
            return
        }
        // The swap happens under the lock, but the displaced value is closed only after the lock
        // is released, so a slow close does not block other callers.
        val oldCloseable: AutoCloseable? = synchronized(registry.lock) {
            registry.keyToCloseables.put(key, closeable)
        }
        CloseableRegistry.close(oldCloseable)
    }

    internal fun clear(): Unit {
        val registry: CloseableRegistry? = impl
        if (registry != null && !registry.isCleared) {
            // The flag is set before the lock is taken, so a keyed add that sees it closes its
            // resource at once rather than storing one nobody would close.
            registry.isCleared = true
            synchronized(registry.lock) {
                for (closeable in registry.keyToCloseables.values) {
                    CloseableRegistry.close(closeable)
                }
                for (closeable in registry.closeables) {
                    CloseableRegistry.close(closeable)
                }
                registry.closeables.clear()
            }
        }
        this.onCleared()
    }

    public fun <T : AutoCloseable> getCloseable(key: String): T? {
        val registry: CloseableRegistry = impl ?: return null
        return synchronized(registry.lock) {
            @Suppress("UNCHECKED_CAST")
            registry.keyToCloseables.get(key) as T?
        }
    }

    public open fun addCloseable(closeable: AutoCloseable): Unit {
        val registry: CloseableRegistry = impl ?: return
        registry.add(closeable)
    }

    @Deprecated(message = "Use the AutoCloseable overload")
    public open fun addCloseable(closeable: Closeable): Unit {
        val registry: CloseableRegistry = impl ?: return
        registry.add(closeable)
    }

    public open fun onCleared(): Unit {
    }
}
