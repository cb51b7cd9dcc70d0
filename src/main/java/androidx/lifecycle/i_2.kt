/*
 * Drives an optional runner through two coroutine slots. f() launches one block on the immediate
 * main dispatcher and stores its job in the runner's i slot. e() cancels that job and clears the
 * slot, then launches a second block in the runner's scope if its h slot is empty. Because f()
 * throws while i is set, each f() must be followed by an e() before the next f(). An e() with no
 * prior f() skips the cancel and goes straight to the h check. Both calls do nothing to a runner
 * when m is null.
 */
package androidx.lifecycle

import com.applovin.impl.K1
import coroutines.CancelNotice
import coroutines.CancellableJob
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

public class i_2 : M_2() {
    @JvmField
    public var m: d_2? = null

    override fun e() {
        val iterator: Iterator<Any?> = this.l.iterator() as Iterator<Any?>
        if (iterator.hasNext()) {
            K1.t((iterator.next() as Map.Entry<*, *>).value)
            throw NullPointerException()
        }
        val runner: d_2? = this.m
        if (runner != null) {
            val job: CancellableJob? = runner.i as CancellableJob?
            if (job != null) {
                // The notice carries the job's own cancel message and the job itself; clearing i
                // right after is what lets the next f() start.
                job.cancelWith(CancelNotice(job.cancelMessage(), null, job))
            }
            runner.i = null
            if ((runner.h as Deferred<*>?) == null) {
                val block = c_2(runner, null)
                // This runs only while h is empty, so repeated e() calls start the second block at
                // most once for as long as h stays set.
                runner.h = CoroutineLauncher.launch(runner.f as CoroutineScope, null, block, 3)
            }
        }
    }

    override fun f() {
        val iterator: Iterator<Any?> = this.l.iterator() as Iterator<Any?>
        if (iterator.hasNext()) {
            K1.t((iterator.next() as Map.Entry<*, *>).value)
            throw NullPointerException()
        }
        val runner: d_2? = this.m
        if (runner != null) {
            if ((runner.i as CancellableJob?) != null) {
                // A set i slot means an earlier f() was never followed by e(), so a second launch
                // is refused instead of replacing the running job.
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }
            val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
            val immediate: MainCoroutineDispatcher = Dispatchers.Main.immediate
            val block = b_2(runner, null)
            runner.i = CoroutineLauncher.launch(runner.f as CoroutineScope, immediate, block, 2)
        }
    }

    public suspend fun i(): Unit {
    }
}
