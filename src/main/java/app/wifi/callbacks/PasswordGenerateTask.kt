/*
 * Runs one of three password-screen actions picked by mode: handing ad handling to the fragment,
 * copying the shown password to the clipboard, or building a new password. Generation reads the
 * four type switches from the fragment's binding and builds a pool from the selected character
 * sets. It takes one character from each selected set, fills the rest from the pool, shuffles with
 * SecureRandom and writes the result into passwordText. It sets fragment.pendingAction to 1, which
 * lets the copy mode act, and advances AdCounters.rateCounter, which WifiQrShareTask also uses.
 */
package app.wifi.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.widget.Toast
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordGeneratorFragment
import com.jtv7.rippleswitchlib.RippleSwitch
import app.purchase.AppUtils
import counters.AdCounters
import androidx.core.content.ContextCompat
import java.security.SecureRandom
import java.util.Random

/**
 * Action run for [PasswordGeneratorFragment].
 *
 * Modes: 0 = ad handling and navigation, 1 = copy the generated password,
 *        any other = generate a new password.
 */
class PasswordGenerateTask(
    val fragment: PasswordGeneratorFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> fragment.handleAdAndNavigate()
            1 -> {
                // The generation branch sets pendingAction to 1, so after a generation this check
                // passes. With 0 or less, copying silently does nothing, with no toast.
                if (fragment.pendingAction > 0) {
                    try {
                        val clipboardManager =
                            fragment.requireContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText(
                            "Copied Text",
                            fragment.binding?.passwordText?.text.toString()
                        )
                        clipboardManager.setPrimaryClip(clipData)
                        Toast.makeText(
                            fragment.requireActivity(),
                            "Copied to clipboard",
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (ex: Exception) {
                        // Any exception from the clipboard lookup or the copy ends in this toast
                        // and a logged stack trace instead of propagating.
                        Toast.makeText(
                            fragment.requireActivity(),
                            "There is some problem while copying the password",
                            Toast.LENGTH_SHORT
                        ).show()
                        ex.printStackTrace()
                    }
                }
            }
            else -> {
                // Set before the no-type check below, so copying stays enabled even when this call
                // returns without producing a new password.
                fragment.pendingAction = 1
                AppUtils.logEvent(
                    fragment.requireContext(),
                    "PasswordGenerator_Password_btn"
                )
                // A local copy, so the padding below never changes the fragment's stored length.
                var passwordLength = fragment.passwordLength
                val b = fragment.binding
                val symbolsSwitch = b?.symbolsSwitch as RippleSwitch?
                var symbols = ""
                // Counts the selected types, from 0 to 4. It drives both the early return and the
                // length padding.
                var isAnyCheck = 0
                if (symbolsSwitch != null && symbolsSwitch.h) {
                    Log.d("checked", symbolsSwitch.h.toString())
                    isAnyCheck++
                    symbols = "~`!@#\$%^&*()_-+={[}]|:;\"'<,>.?/"
                }
                var digits = ""
                val numbersSwitch = b?.numbersSwitch as RippleSwitch?
                if (numbersSwitch != null && numbersSwitch.h) {
                    Log.d("checked", numbersSwitch.h.toString())
                    isAnyCheck++
                    digits = "0123456789"
                }
                var lowercase = ""
                val lowercaseSwitch = b?.lowercaseSwitch as RippleSwitch?
                if (lowercaseSwitch != null && lowercaseSwitch.h) {
                    Log.d("checked", lowercaseSwitch.h.toString())
                    isAnyCheck++
                    lowercase = "abcdefghijklmnopqrstuvwxyz"
                }
                var uppercase = ""
                val uppercaseSwitch = b?.uppercaseSwitch as RippleSwitch?
                if (uppercaseSwitch != null && uppercaseSwitch.h) {
                    Log.d("checked", uppercaseSwitch.h.toString())
                    isAnyCheck++
                    uppercase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                }
                if (isAnyCheck == 0) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        "Please check at least one type",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // One guaranteed character per selected type, the rest drawn from the whole pool
                when (isAnyCheck) {
                    // The padding offsets the fill loop's fixed start at 4. The final length is
                    // isAnyCheck guaranteed characters plus (padded length minus 4), which equals
                    // the fragment's length for lengths of 4 or more. Example: length 8 with two
                    // types is padded to 10, two guaranteed characters are added, and i = 4..9
                    // adds 6, giving 8. With four types nothing is added: 4 + (8 - 4) = 8.
                    1 -> passwordLength += 3
                    2 -> passwordLength += 2
                    3 -> passwordLength++
                }
                // Unselected sets are empty strings, so the pool holds only the selected
                // characters. It cannot be empty here because of the early return above.
                val generatePassword = (
                    symbols + uppercase + lowercase + digits
                )
                // One SecureRandom instance serves the guaranteed picks, the fill and the shuffle.
                val random: Random = SecureRandom()
                val password = StringBuilder(passwordLength)
                if (symbols.length > 0) {
                    password.append(symbols[random.nextInt(symbols.length)])
                }
                if (uppercase.length > 0) {
                    password.append(uppercase[random.nextInt(uppercase.length)])
                }
                if (lowercase.length > 0) {
                    password.append(lowercase[random.nextInt(lowercase.length)])
                }
                if (digits.length > 0) {
                    password.append(digits[random.nextInt(digits.length)])
                }
                for (i in 4 until passwordLength) {
                    password.append(
                        generatePassword[random.nextInt(generatePassword.length)]
                    )
                }
                val colorStateList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.mainthemecolor
                    )
                )
                // The icon takes the theme color once a password has been built.
                fragment.binding?.passwordIcon?.imageTintList = colorStateList
                val statusTextView = fragment.binding?.passwordText
                // If the binding is gone, the password is built but never shown, and the rate
                // counter below still advances.
                if (statusTextView != null) {
                    val generatePassword0 =
                        password.toString()
                    val characters =
                        generatePassword0.toCharArray()
                    // Shuffle so the guaranteed characters are not always at the start
                    var i = characters.size - 1
                    // Walks from the last index down, swapping each position with a random index
                    // at or below it. At i = 0 the only choice is index 0, so that last swap
                    // changes nothing.
                    while (i >= 0) {
                        val index = random.nextInt(i + 1)
                        val temp = characters[index]
                        characters[index] = characters[i]
                        characters[i] = temp
                        i--
                    }
                    // The empty-string appends add nothing, so the text shown is exactly the
                    // shuffled characters in order.
                    var appended = 0
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("")
                    for (c in characters) {
                        appended++
                        if (appended > 1) {
                            stringBuilder.append("")
                        }
                        stringBuilder.append(c)
                    }
                    stringBuilder.append("")
                    statusTextView.text = stringBuilder.toString()
                }
                // The dialog is considered only when rateCounter is exactly 3, and showing it
                // resets the counter to 0. Three more increments are then needed before it is
                // considered again. Every other outcome increments the counter. WifiQrShareTask
                // applies the same rule to this shared counter.
                if (AdCounters.rateCounter == 3) {
                    if (WifiController.isShowRateUsDialog() && !SplashActivity.onboardingDone) {
                        // Only adRequestHelper is null-checked here. loaderHelper and handler must
                        // also be non-null on this path or the !! throws.
                        if (fragment.adRequestHelper != null &&
                            !fragment.adRequestHelper!!
                                .getBooleanPref("useralreadyliked")
                        ) {
                            AdCounters.rateCounter = 0
                            AppUtils.showRateUsDialog(
                                fragment.requireActivity(),
                                fragment.loaderHelper!!,
                                fragment.adRequestHelper!!,
                                fragment.handler!!
                            )
                        } else {
                            AdCounters.rateCounter++
                        }
                    } else {
                        AdCounters.rateCounter++
                    }
                } else {
                    AdCounters.rateCounter++
                }
            }
        }
    }
}
