/*
 * Lets one LifecycleEventObserver class serve five roles, chosen by [type]. The constructor fills
 * [observer] and [extra], and onStateChanged casts them to match. Types 0, 1 and 3 remove
 * themselves once their condition is met. Type 2 acts on resume and forwards every event to an
 * optional wrapped observer, and type 4 dispatches through cached callback info for the observer's
 * class.
 */
package app.lifecycle

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import lifecyclecompat.ClassesInfoCache
import androidx.core.os.HandlerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentViewHolder
import app.ui.adapters.AdapterHolder
import startup.DelayedLoadRunnable
import startup.ResumeObserver
import state.StateRegistry

class LifecycleObserverWrapper: LifecycleEventObserver {

    /**
     * 0 fragment placement, 1 handler cleanup, 2 resume adapter, 3 registry start, 4 reflective
     * dispatch; any value outside 0 to 3 falls to the reflective branch.
     */
    val type : Int
    val extra: Any?
    val observer: Any?

    /**
     * Waits until the fragment manager state is no longer saved.
     */
    constructor(holder : AdapterHolder, viewHolder: FragmentViewHolder) {
        type = 0
        extra = holder
        observer = viewHolder
    }


    /**
     * Adapts a default lifecycle observer.
     */
    constructor(defaultLifecycleObserver: ResumeObserver, lifecycleEventObserver: LifecycleEventObserver?){
        type = 2
        extra = lifecycleEventObserver
        observer = defaultLifecycleObserver
    }

    /**
     * Generic form; [type] selects the behaviour.
     */
    constructor(type : Int, job: Any?, handler: Any?){
        // job goes to observer and handler to extra. Type 1 expects a Handler in observer and a
        // Runnable in extra; type 3 expects a Lifecycle and a StateRegistry.
        this.type = type
        observer = job
        extra = handler
    }

    /**
     * Reflective observer; callbacks are looked up by the class of [mKey].
     */
    constructor(
        mKey: Any){
        type = 4
        observer = mKey
        val klass = mKey.javaClass
        // Reuses the cached callback info for the class and calls createInfo only on a cache miss.
        var info = ClassesInfoCache.sInstance.mCallbackMap[klass]
        if (info == null) {
            //it's a first time we see this class
            info = ClassesInfoCache.sInstance.createInfo(klass, null)
        }
        extra = info
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(type){
            0 -> {
                val holder = extra as AdapterHolder

                // While state is saved, the observer stays registered and checks again on the next
                // event. Once it is not saved, the observer removes itself and places the fragment
                // only if the item view is still attached.
                if(!holder.fragmentManager.isStateSaved()){
                    source.lifecycle.removeObserver(this)
                    val viewHolder = observer as FragmentViewHolder
                    val layout = viewHolder.itemView as FrameLayout
                    if(layout.isAttachedToWindow){
                        holder.placeFragment(viewHolder)
                    }
                }
            }

            1 -> {
                /*
                Check for the lifecycle destroy event
                 */
                if (event == Lifecycle.Event.ON_DESTROY)  {
                    // Removing the pending runnable on destroy keeps it from running after the
                    // owner is gone.
                    val handler = observer as Handler
                    val runnable = extra as Runnable
                    //remove handler events and clear call back
                    handler.removeCallbacks(runnable)

                    //remove observer
                    source.lifecycle.removeObserver(this)
                }
            }

            2 -> {
                val defaultObserver = observer as ResumeObserver

                when (event) {
                    // only the resume event has work to do
                    Lifecycle.Event.ON_CREATE -> {}
                    Lifecycle.Event.ON_START -> {}
                    Lifecycle.Event.ON_RESUME ->  {
                        // Both branches post to the main looper; API 28 and up use the handler
                        // from HandlerCompat.
                        val handler: Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            HandlerCompat.createAsync(Looper.getMainLooper())
                        } else {
                            Handler(Looper.getMainLooper())
                        }
                        // Schedules one DelayedLoadRunnable 500 ms later, then unregisters the
                        // ResumeObserver from its lifecycle.
                        handler.postDelayed(DelayedLoadRunnable(),500)

                        defaultObserver.lifecycle.removeObserver(defaultObserver)

                    }
                    Lifecycle.Event.ON_PAUSE -> {}
                    Lifecycle.Event.ON_STOP -> {}
                    Lifecycle.Event.ON_DESTROY -> {}
                    Lifecycle.Event.ON_ANY -> {
                        // ON_ANY is a matching wildcard, never a dispatched event, so receiving it
                        // is treated as an error.
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    }
                }


                // The wrapped observer, if any, gets every event after the default handling above.
                var wrap = extra as LifecycleEventObserver?
                wrap?.onStateChanged(source,event)
            }

            // Removes itself from the given Lifecycle before notifying the registry, so
            // onOwnerStarted is not called again by this observer.
            3 -> {
                /*
                Check for the start event
                */
                if (event == Lifecycle.Event.ON_START) {
                    (observer as Lifecycle).removeObserver(this)
                    (extra as StateRegistry).onOwnerStarted()
                }
            }

            else -> {
                // The cached info invokes the callbacks it holds for this event on the observer
                // object.
                val info = extra as ClassesInfoCache.CallbackInfo
                info.invokeCallbacks(source, event, observer)
            }
        }

    }

}
