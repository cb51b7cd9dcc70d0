/*
 * Supplies the ViewModelStore of whatever owner ownerProducer returns, calling the producer afresh
 * on each invoke. All five mode branches return the same value. The cast throws a
 * ClassCastException if the producer returns anything that is not a ViewModelStoreOwner.
 */
package app.wifi.callbacks

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val ownerProducer: () -> Any,private val mode:Int) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        if (mode==0){
            return (ownerProducer() as ViewModelStoreOwner).viewModelStore
        }
        else if (mode==1){
            return (ownerProducer() as ViewModelStoreOwner).viewModelStore
        }
        else if (mode==2){
            return (ownerProducer() as ViewModelStoreOwner).viewModelStore
        }
        else if (mode==3){
            return (ownerProducer() as ViewModelStoreOwner).viewModelStore
        }
        else{
            return (ownerProducer() as ViewModelStoreOwner).viewModelStore
        }

    }
}
