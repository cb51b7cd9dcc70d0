/*
 * Implements a StateFlow that holds a single current value. Null is stored as NullSentinel.NULL,
 * so the atomic field never holds null. Writers call emit or updateState, which swap the value
 * under the lock and mark each collector slot pending. Each collector loops in collect and emits
 * whenever the value it reads differs from the last one it emitted. It then consumes a pending
 * mark or suspends in its slot until makePending resumes it. pendingUpdates lets only one writer
 * walk the slots at a time, while concurrent writers just bump the counter.
 */
package app.state

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.resume

class MutableStateFlowImpl(initialState: Any) : AbstractSharedFlow<StateFlowSlot>(), StateFlow<Any?>, FlowSource {

    override val value: Any?
        get() {
            val state = stateUpdater.get(this)
            return if (state === NullSentinel.NULL) null else state
        }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val job = currentCoroutineContext()[Job]
            var oldState: Any? = null

            while (true) {
                val newState = stateUpdater.get(this)
                job?.ensureActive()
                // oldState starts as null and the stored state is never null, so the first pass
                // always emits the current value.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NullSentinel.NULL) null else newState)
                    oldState = newState
                }
                // If an update marked this slot after the read above, the loop rereads at once
                // instead of suspending.
                if (slot.takePending()) {
                    continue
                }
                slot.awaitPending()
            }
        } finally {
            // Releases the slot even when collection ends through cancellation or a collector
            // exception.
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: Any?) {
        updateState(value)
    }

    @Volatile
    private var _state: Any

    // Update sequence number; odd while the slots are being notified
    @JvmField
    var pendingUpdates = 0

    init {
        _state = initialState
    }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    fun updateState(value: Any?) {
        val newState = value ?: NullSentinel.NULL
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            // Equality uses equals, so storing an equal but distinct object wakes no collectors.
            if (stateUpdater.get(this) == newState) return
            stateUpdater.set(this, newState)
            curSequence = pendingUpdates
            // An odd count means another thread is walking the slots. Adding 2 keeps the count odd
            // but changes it, so that thread's check fails and it walks the slots again. For
            // example, if a notifier holds 5 and a writer sets 7, the notifier sees 7 and repeats
            // the walk, then sets 8.
            if (curSequence and 1 != 0) {
                pendingUpdates = curSequence + 2
                return
            }
            curSequence++
            pendingUpdates = curSequence
            curSlots = slots
        }
        while (true) {
            // The slots are notified outside the lock, so resuming a collector never runs while
            // the monitor is held.
            curSlots?.forEach { it?.makePending() }
            synchronized(this) {
                if (pendingUpdates == curSequence) {
                    // The count goes back to even, which tells later writers that nobody is
                    // notifying.
                    pendingUpdates = curSequence + 1
                    return
                }
                curSequence = pendingUpdates
                curSlots = slots
            }
        }
    }

    private inline fun StateFlowSlot.takePending(): Boolean =
        StateFlowSlot.slotUpdater.getAndSet(this, StateFlowSymbols.NONE)!! === StateFlowSymbols.PENDING

    /**
     * Parks the continuation only while the slot is NONE. If a pending mark has already arrived,
     * it resumes at once and leaves the mark for takePending.
     */
    private suspend inline fun StateFlowSlot.awaitPending(): Unit = suspendCancellableCoroutine { cont ->
        while (true) {
            if (StateFlowSlot.slotUpdater.compareAndSet(this, StateFlowSymbols.NONE, cont)) return@suspendCancellableCoroutine
            if (StateFlowSlot.slotUpdater.get(this) !== StateFlowSymbols.NONE) {
                cont.resume(Unit)
                return@suspendCancellableCoroutine
            }
        }
    }

    private inline fun StateFlowSlot.makePending() {
        while (true) {
            val state = StateFlowSlot.slotUpdater.get(this) ?: return
            when {
                state === StateFlowSymbols.PENDING -> return
                // A slot with no parked collector is marked PENDING, so the collector's next
                // takePending skips suspending.
                state === StateFlowSymbols.NONE -> if (StateFlowSlot.slotUpdater.compareAndSet(this, state, StateFlowSymbols.PENDING)) return
                else -> if (StateFlowSlot.slotUpdater.compareAndSet(this, state, StateFlowSymbols.NONE)) {
                    (state as CancellableContinuation<Unit>).resume(Unit)
                    return
                }
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<MutableStateFlowImpl, Any> = AtomicReferenceFieldUpdater.newUpdater(
            MutableStateFlowImpl::class.java, Any::class.java, "_state")
    }
}
