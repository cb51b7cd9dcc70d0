/*
 * Lazily resolves a DeviceViewModel through NavHelper, using the ViewModelStoreOwner that
 * ownerProducer returns and the given qualifier. Every mode branch makes the identical call, so
 * mode does not change the result. ownerProducer runs again on each invoke, so the owner is looked
 * up when the view model is asked for, not when this object is built.
 */
package app.wifi.callbacks

import androidx.lifecycle.ViewModelStoreOwner
import app.helpers.NavHelper
import app.qualifiers.ViewModelQualifier
import app.wifi.tasks.DeviceViewModel
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 together with Function0 lets an instance be passed wherever a
 * zero-argument function is expected.
 */
class ViewModelCreator(private val ownerProducer: () -> Any, private val qualifier: ViewModelQualifier, private val mode:Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        if (mode==0){

            // The cast throws a ClassCastException if the producer returns something that is not a
            // ViewModelStoreOwner.
            return NavHelper.resolveViewModel(
                ownerProducer() as ViewModelStoreOwner,
                DeviceViewModel::class,
                qualifier
            )
        }
        else if (mode==1){

            return NavHelper.resolveViewModel(
                ownerProducer() as ViewModelStoreOwner,
                DeviceViewModel::class,
                qualifier
            )
        }
        else if (mode==2){

            return NavHelper.resolveViewModel(
                ownerProducer() as ViewModelStoreOwner,
                DeviceViewModel::class,
                qualifier
            )
        }
        else if (mode==3){

            return NavHelper.resolveViewModel(
                ownerProducer() as ViewModelStoreOwner,
                DeviceViewModel::class,
                qualifier
            )
        }
        else{
            return NavHelper.resolveViewModel(
                ownerProducer() as ViewModelStoreOwner,
                DeviceViewModel::class,
                qualifier
            )
        }

    }
}
