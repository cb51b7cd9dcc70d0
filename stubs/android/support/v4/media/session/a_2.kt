// Stand-in for androidx.core's Preconditions under the obfuscated name (checkArgument, checkArgumentNonnegative).
package android.support.v4.media.session

object a_2 {
    fun a(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    fun b(value: Int): Int {
        if (value < 0) throw IllegalArgumentException()
        return value
    }
}
