// Stand-in for Koin's ViewModel resolve under the decompiled helper name: forwards to the served koin-android.
package app.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.qualifiers.ViewModelQualifier
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

object NavHelper {
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> resolveViewModel(owner: ViewModelStoreOwner, clazz: KClass<T>, qualifier: ViewModelQualifier): T =
        resolveViewModel(clazz, owner.viewModelStore, null, CreationExtras.Empty, null, qualifier.scope, null)
}
