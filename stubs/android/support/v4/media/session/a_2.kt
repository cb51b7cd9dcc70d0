// Stand-in for androidx.core's Preconditions under the obfuscated name (checkArgument, checkArgumentNonnegative):
// hands on to the served androidx.core.util.Preconditions.
package android.support.v4.media.session

import androidx.core.util.Preconditions

object a_2 {
    fun a(message: String, condition: Boolean) = Preconditions.checkArgument(condition, message)

    fun b(value: Int): Int = Preconditions.checkArgumentNonnegative(value)
}
