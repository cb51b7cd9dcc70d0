/*
 * Drives the password manager, password generator, saved Wi-Fi passwords and Wi-Fi QR share
 * screens of HomeActivity under Robolectric, by clicking real views and checking the navigation
 * destination and the rendered text. Most steps go through tap, which clicks a view, advances the
 * paused main looper, asserts where navigation landed and returns the new screen's root view. hub
 * first opens the passwords hub from the main screen and then picks one of its cards. The screen
 * getter always reads the NavHostFragment's current primary fragment, so views are looked up again
 * after each navigation or recreation instead of being kept.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Looper
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.FragmentPasswordsBinding
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.jtv7.rippleswitchlib.RippleSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordJobsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly created
     * HomeActivity whose navigation graph is already set up.
     */
    private val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    /**
     * A getter rather than a stored value, because controller.recreate() replaces the activity and
     * later lookups must reach the new one.
     */
    private val activity get() = controller.get()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The fragment the navigation host currently shows; the !! assumes some destination is always
     * showing.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Clicks v and lets 1.5 seconds of main-looper time pass so navigation and fragment
     * transactions settle; fails unless the current destination is dest, and returns the view of
     * the newly shown fragment.
     */
    private fun tap(v: View, dest: Int): View {
        v.performClick()
        idle(1500)
        assertEquals(dest, host.navController.currentDestination!!.id)
        return screen.requireView()
    }

    /**
     * Starts from MainFragment, whose flags view opens the passwords hub; the hub's binding is
     * read from PasswordsFragment's static field, and card picks which entry to tap into dest.
     */
    private fun hub(card: (FragmentPasswordsBinding) -> View, dest: Int): View {
        (screen as MainFragment).binding!!.flags!!.performClick()
        idle(1500)
        return tap(card(PasswordsFragment.binding!!), dest)
    }

    /**
     * Advances the paused Robolectric main looper by ms milliseconds, running every task that
     * falls due in that window.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The title goes into both the title and the account field, so the list, which shows account
     * text, can be checked by title; saving must return to the password manager list.
     */
    private fun save(view: View, title: String, password: String) {
        view.findViewById<EditText>(R.id.titleet).setText(title)
        view.findViewById<EditText>(R.id.accountet).setText(title)
        view.findViewById<EditText>(R.id.passwordet).setText(password)
        tap(view.findViewById(R.id.saveBtn), R.id.passwordManagerFragment)
    }

    /**
     * Reads the account label at each adapter position; a position with no bound view holder
     * yields the string "null", because toString on a null text gives that, so the comparisons
     * below only pass once every row is bound.
     */
    private fun accounts(rows: RecyclerView) = (0 until rows.adapter!!.itemCount).map {
        rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.accountTxt)?.text.toString()
    }

    @Test
    fun addTwoEditOneDeleteOne() {
        // Assumes the password manager list is showing each time it is called.
        val add = { tap(screen.requireView().findViewById(R.id.addpasswordBtn), R.id.addPasswordFragment) }
        hub({ it.passwordManagerCard }, R.id.passwordManagerFragment)
        save(add(), "Mail", "pw1")
        save(add(), "Bank", "pw2")
        var rows = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Entries are expected in the order they were saved.
        waitFor { accounts(rows) == listOf("Mail", "Bank") }
        // Row 0 is Mail, and its review screen must show the stored password pw1.
        val review = tap(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.passwordReviewFragment)
        assertEquals("pw1", review.findViewById<TextView>(R.id.passwordTxt).text.toString())
        // Editing from review reuses the add screen; after saving, the entry at position 0 must
        // carry the new title rather than appear as a new row.
        save(tap(review.findViewById(R.id.editBtn), R.id.addPasswordFragment), "Mail2", "pw3")
        // Looked up again because returning from the add screen gives the manager fragment a new
        // view.
        rows = screen.requireView().findViewById(R.id.recyclerView)
        waitFor { accounts(rows) == listOf("Mail2", "Bank") }
        // A long press selects the Bank row; the screen's delete button then opens a confirmation
        // dialog, and only the dialog's own delete button removes the entry, with idle letting the
        // dialog appear in between.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        screen.requireView().findViewById<View>(R.id.deleteBtn).performClick()
        idle()
        (screen as PasswordManagerFragment).dialog.findViewById<View>(R.id.deleteBtn).performClick()
        waitFor { accounts(rows) == listOf("Mail2") }
    }

    @Test
    fun editSavedAfterRecreationUpdatesTheEntry() {
        hub({ it.passwordManagerCard }, R.id.passwordManagerFragment)
        save(tap(screen.requireView().findViewById(R.id.addpasswordBtn), R.id.addPasswordFragment), "Mail", "pw1")
        var rows = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { accounts(rows) == listOf("Mail") }
        val review = tap(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.passwordReviewFragment)
        tap(review.findViewById(R.id.editBtn), R.id.addPasswordFragment)
        // Recreates the activity while the add screen is open in edit mode; the edit saved
        // afterwards must still update the one existing entry instead of adding a second.
        controller.recreate()
        idle()
        // No tap is needed, since recreation leaves the add screen showing.
        save(screen.requireView(), "Mail2", "pw3")
        rows = screen.requireView().findViewById(R.id.recyclerView)
        waitFor { accounts(rows) == listOf("Mail2") }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        screen.requireView().findViewById<View>(R.id.deleteBtn).performClick()
        idle()
        (screen as PasswordManagerFragment).dialog.findViewById<View>(R.id.deleteBtn).performClick()
        waitFor { rows.adapter!!.itemCount == 0 }
    }

    @Test
    fun generateWithChosenClassesGivesOneOfEach() {
        val view = hub({ it.passwordGeneratorCard }, R.id.passwordGeneratorFragment)
        // Only the number switch is flipped, and the assertions expect a length of 8 and a mix of
        // digits and lowercase letters with nothing else.
        view.findViewById<RippleSwitch>(R.id.numberSwitch).performClick()
        view.findViewById<View>(R.id.passwordGnrtBtn).performClick()
        idle(400)
        val password = view.findViewById<TextView>(R.id.passwordGenerated).text.toString()
        assertEquals(8, password.length)
        assertTrue(password.any { it.isDigit() } && password.any { it.isLowerCase() })
        assertTrue(password.all { it.isDigit() || it.isLowerCase() })
        // With symbols and uppercase also switched on, each of twenty generations must contain at
        // least one character of all four classes; the password itself is the failure message.
        listOf(R.id.symbolsSwitch, R.id.uppercaseSwitch).forEach { view.findViewById<RippleSwitch>(it).performClick() }
        repeat(20) {
            view.findViewById<View>(R.id.passwordGnrtBtn).performClick()
            idle(400)
            val p = view.findViewById<TextView>(R.id.passwordGenerated).text.toString()
            assertEquals(8, p.length)
            assertTrue(p, p.any { it.isDigit() } && p.any { it.isLowerCase() } && p.any { it.isUpperCase() } && p.any { !it.isLetterOrDigit() })
        }
        // One press of the minus button must leave the counter at 8, so the length does not drop
        // below 8.
        view.findViewById<View>(R.id.substractionBtn).performClick()
        assertEquals("8", view.findViewById<TextView>(R.id.counterText).text.toString())
    }

    @Test
    fun revealThenCopy() {
        // Starts from the home screen through HomeFragment's static binding; the list must show 15
        // saved networks with the first row bound.
        val view = tap(HomeFragment.binding!!.wifiPasswordsBtn, R.id.wifiPasswordsFragment)
        val rows = view.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows.adapter!!.itemCount == 15 && rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.showpassBtn).performClick()
        // Three seconds of looper time let the reveal finish before the text is polled.
        idle(3000)
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.passTxt)?.text?.toString() == "Password1" }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.copyPassword).performClick()
        // Copy must put the revealed password in the first item of the primary clip.
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Password1", clip.getItemAt(0).text.toString())
    }

    @Test
    fun qrBitmapDecodesBackToText() {
        val view = hub({ it.wifiQrShareCard }, R.id.wifiQRShareFragment)
        view.findViewById<EditText>(R.id.passwordInput).setText("secret-123")
        view.findViewById<View>(R.id.generateBtn).performClick()
        idle()
        val bitmap = (screen as WifiQRShareFragment).qrBitmap!!
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Fully transparent pixels are mapped to white before decoding, since a pixel such as 0
        // has zero RGB and would otherwise read as dark.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels.map { if (Color.alpha(it) == 0) Color.WHITE else it }.toIntArray())
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        // The decoded text must be the SSID the WifiManager reports, a platform line separator,
        // then the typed password.
        val ssid = (activity.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ssid
        assertEquals(ssid + System.lineSeparator() + "secret-123", text)
    }
}
