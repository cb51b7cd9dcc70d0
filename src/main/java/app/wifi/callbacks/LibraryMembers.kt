/*
 * Extension members over FragmentManager and NavigationView; two of them read private
 * FragmentManager fields by reflection.
 */
package app.wifi.callbacks

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationView
import holders.ViewPopupTask

fun FragmentManager.execPendingActions(allowStateLoss: Boolean) = executePendingTransactions()
/**
 * If the field holds null, this cast throws.
 */
val FragmentManager.mOnBackPressedCallback get() = managerField("mOnBackPressedCallback") as OnBackPressedCallback
val FragmentManager.mOnBackPressedDispatcher get() = managerField("mOnBackPressedDispatcher") as OnBackPressedDispatcher
val NavigationView.u get() = ViewPopupTask()
var Any.visibility: Int get() = (this as View).visibility; set(value) { (this as View).visibility = value }

/**
 * getDeclaredField throws NoSuchFieldException if the field is absent or renamed; setting
 * isAccessible is what allows a private field to be read.
 */
private fun FragmentManager.managerField(name: String) =
    FragmentManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
