// Stand-in for navigation's NavDestination, ViewModelStore provider and NavBackStackEntry as the decompiled factory builds them.
package navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle

open class Destination

interface StoreProvider

class BackStackEntry(
    val context: Context?,
    val destination: Destination,
    val arguments: Bundle?,
    val hostLifecycleState: Lifecycle.State,
    val viewModelStoreProvider: StoreProvider?,
    val id: String,
    val savedState: Bundle?,
)
