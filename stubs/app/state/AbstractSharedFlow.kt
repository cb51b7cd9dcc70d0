// Stand-ins for kotlinx-coroutines' internal AbstractSharedFlow, StateFlowSlot, NULL and NONE/PENDING symbols.
package app.state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Takes the first empty slot or doubles the array, keeping no collector count, unlike
 * kotlinx-coroutines, which also counts collectors.
 */
abstract class AbstractSharedFlow<S : Any> {
    var slots: Array<S?>? = null

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>

    open val replayCache: List<Any?> get() = emptyList()

    fun allocateSlot(): S = synchronized(this) {
        val array = slots ?: createSlotArray().also { slots = it }
        val index = array.indexOfFirst { it == null }
        val grown = if (index >= 0) array else array.copyOf(array.size * 2).also { slots = it }
        createSlot().also { grown[if (index >= 0) index else array.size] = it }
    }

    fun freeSlot(slot: S) {
        synchronized(this) { slots?.let { a -> a.indices.forEach { if (a[it] === slot) a[it] = null } } }
    }
}

typealias FlowSource = kotlinx.coroutines.flow.FlowCollector<Any?>

object NullSentinel {
    val NULL = Any()
}

object StateFlowSymbols {
    val NONE = Any()
    val PENDING = Any()
}

class StateFlowSlot {
    @JvmField @Volatile var _state: Any? = StateFlowSymbols.NONE

    companion object {
        val slotUpdater: AtomicReferenceFieldUpdater<StateFlowSlot, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }
}
