/*
 * Runs one of several main-screen actions, chosen by the integer actionId fixed at construction,
 * as a no-argument function the caller invokes. Most branches act on the shared MainFragment: they
 * start activities, navigate, or fill and show the fragment's rate-us or theme dialog. Most then
 * close the drawer reached through wifiStateHolder's titleText, a cast that throws
 * ClassCastException if titleText is non-null and not a DrawerLayout. The dialog branches give the
 * fragment and small integer ids to MainFragmentClickListener, ThemeClickListener and
 * RateDialogClickListener, so the ids used here must match the branches in those listeners. Any id
 * outside 0 to 8 falls to the purchase-screen branch.
 */
package app.wifi.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.purchase.AppUtils
import app.purchase.RateDialogClickListener
import com.airbnb.lottie.LottieAnimationView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.LanguageActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import com.google.android.material.card.MaterialCardView
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Holds only the target fragment and the action id. Each invoke reads the fragment's dialogs,
 * preferences and views again, so repeated invocations act on whatever the fragment holds at that
 * moment.
 */
class MainFragmentAction(
    private val fragment: MainFragment,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        // actionId never changes after construction, so a given instance always runs the same
        // branch.
        when (actionId) {

            0 -> {
                // Opens the speed test history destination through the fragment's navigation
                // controller and leaves the drawer as it is.
                NavHostFragment.findNavController(fragment).navigate(R.id.speedTestHistoryFragment)
            }

            1 -> {
                val c = fragment
                // Null when multiPurposeListener is null; the comparison below is then false and
                // no dialog is shown.
                val rateUsLiked = c.multiPurposeListener?.getBooleanPref("useralreadyliked")
                // The dialog opens only when the stored flag is explicitly false. A true flag or a
                // missing listener goes straight to closing the drawer.
                if (rateUsLiked?.not() == true) {
                    val dialog = c.rateUsDialog
                    // Throws NullPointerException if rateUsDialog or its window is null, so the
                    // fragment must have created the dialog before this action runs.
                    Objects.requireNonNull<Window>(
                        dialog?.window
                    ).setBackgroundDrawableResource(android.R.color.transparent)
                    // The content view is set before show and before the findViewById calls below,
                    // because those calls search this layout.
                    dialog?.setContentView(R.layout.dialog_rateus)
                    dialog?.setCancelable(false)
                    dialog?.show()

                    val star2 =
                        dialog?.findViewById<LottieAnimationView>(R.id.onestarBtn)
                    val star1 =
                        dialog?.findViewById<LottieAnimationView>(R.id.twostarBtn)
                    val star3 =
                        dialog?.findViewById<LottieAnimationView>(R.id.threestarBtn)
                    val star4 =
                        dialog?.findViewById<LottieAnimationView>(R.id.fourstarBtn)
                    val star5 =
                        dialog?.findViewById<LottieAnimationView>(R.id.fivestarBtn)

                    // Stars animate one after another, 600 ms apart
                    val handler = c.handler
                    // Animations are scheduled only when all five star views are found; one
                    // missing view skips every animation, while the click listeners below are
                    // still attached to each star that exists. The star at position k (counting
                    // from 0) starts at k × 600 ms, so the fifth starts at 2400 ms.
                    if (star2 != null) {
                        if (star1 != null) {
                            if (star3 != null) {
                                if (star4 != null) {
                                    star5?.let {
                                        // The third argument passes the star's position, 0 to 4,
                                        // to StarAnimationRunnable.
                                        handler.postDelayed(StarAnimationRunnable(star2, c, 0), 0)
                                        handler.postDelayed(
                                            StarAnimationRunnable(
                                                star1,
                                                c,
                                                1
                                            ), 600
                                        )
                                        handler.postDelayed(
                                            StarAnimationRunnable(
                                                star3,
                                                c,
                                                2
                                            ), 1200
                                        )
                                        handler.postDelayed(
                                            StarAnimationRunnable(
                                                star4,
                                                c,
                                                3
                                            ), 1800
                                        )
                                        handler.postDelayed(
                                            StarAnimationRunnable(
                                                it,
                                                c,
                                                4
                                            ), 2400
                                        )
                                    }
                                }
                            }
                        }
                    }

                    val rateUsRV = dialog?.findViewById<RecyclerView>(R.id.recyclerView)
                    val crossBtn = dialog?.findViewById<ImageView>(R.id.crossBtn)

                    rateUsRV?.apply {
                        // A one-column grid, so the reviews list lays out one item per row.
                        layoutManager = GridLayoutManager(c.requireContext(), 1)
                        adapter = c.rateUsAdapter
                    }

                    // The stars map to MainFragmentClickListener ids 0 to 4 in the same order as
                    // their animation. Ids 0 to 2 show a thank-you toast and dismiss the dialog;
                    // ids 3 and 4 call closeRateUs and then dismiss it.
                    star2?.setOnClickListener(MainFragmentClickListener(c, 0))
                    star1?.setOnClickListener(MainFragmentClickListener(c, 1))
                    star3?.setOnClickListener(MainFragmentClickListener(c, 2))
                    star4?.setOnClickListener(MainFragmentClickListener(c, 3))
                    star5?.setOnClickListener(MainFragmentClickListener(c, 4))

                    // Id 5 only dismisses the dialog.
                    crossBtn?.setOnClickListener(MainFragmentClickListener(c, 5))

                    val adp = c.rateUsAdapter
                    // The adapter gets its context and reviews after it is attached to the
                    // RecyclerView. When rateUsAdapter is null, both assignments are skipped.
                    adp?.context = c.requireContext()
                    adp?.reviews = c.itemList

                }
                (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
            }

            2 -> {
                val c = fragment
                try {
                    // Opens the store's subscriptions page. The drawer closes only if
                    // startActivity returns without throwing, because the close sits inside the
                    // try.
                    c.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")))
                    (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
                } catch (e: Exception) {
                    // Any exception, such as there being no app that can view the link, is only
                    // printed, and the drawer stays open.
                    e.printStackTrace()
                }
            }

            3 -> {
                val c = fragment
                try {
                    // Opens the same link as action 2, but the drawer closes even when the launch
                    // fails, because the close follows the try.
                    c.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
            }

            4 -> {
                val c = fragment
                // Logs the analytics event before the language screen starts.
                AppUtils.logEvent(c.requireContext(), "Drawer_to_Language")

                // selectedLang is a static field on LanguageActivity, so it is reset here before
                // each launch instead of being passed in the intent.
                LanguageActivity.selectedLang = ""

                c.startActivity(Intent(c.requireActivity(), LanguageActivity::class.java))
                // The hosting activity finishes right after LanguageActivity is launched, so going
                // back from that screen does not return here. The drawer is still closed on the
                // finishing activity's views.
                c.requireActivity().finish()
                (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
            }

            5 -> {
                val c = fragment
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://apps.example/privacy-policy")
                    // Only ActivityNotFoundException is caught here, and the drawer closes only
                    // when the launch succeeds.
                    c.startActivity(intent)
                    (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            6 -> {
                val c = fragment
                try {
                    AppUtils.logEvent(c.requireContext(), "Drawer_to_IAP")
                    // source is a static field, assigned before startActivity, so it already holds
                    // this value when InAppFirstActivity is created.
                    InAppFirstActivity.source = "main"
                    c.startActivity(Intent(c.requireActivity(), InAppFirstActivity::class.java))
                    (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

            7 -> {
                val c = fragment
                try {
                    // Builds a plain-text share intent holding an install message with this
                    // package's store link. It is started directly, without a chooser.
                    val intent1 = Intent().apply {
                        setAction(Intent.ACTION_SEND)
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "Install this App!:" + " https://play.google.com/store/apps/details?id=" + "com.app.wifispotsmater.wifimaps.masterwifi"
                        )
                        setType("text/plain")
                    }
                    c.startActivity(intent1)
                } catch (e: Exception) {
                    // A failed share launch is only printed, and the drawer still closes below.
                    e.printStackTrace()
                }
                (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
            }

            8 -> {
                val c = fragment
                // Marks the theme dialog as visible. Cancel (MainFragmentClickListener id 9) sets
                // the flag back to false.
                c.themeDialogVisible = true
                val dialog = c.themeDialog
                // Throws NullPointerException if themeDialog or its window is null, so the dialog
                // must exist before this action runs.
                Objects.requireNonNull<Window>(
                    dialog?.window
                ).setBackgroundDrawableResource(android.R.color.transparent)
                dialog?.setContentView(R.layout.dialog_theme)
                dialog?.setCancelable(false)
                dialog?.show()

                // theme and variant are Ref.ObjectRef boxes, so the listeners built below share
                // them by reference: ThemeClickListener writes variant, and
                // RateDialogClickListener receives both.
                val theme = Ref.ObjectRef<Int?>()
                // The stored theme is 0 when the key is absent and stays null when
                // multiPurposeListener is null. The cast throws ClassCastException if preferences
                // is not a SharedPreferences.
                theme.element = c.multiPurposeListener?.let {
                    (it.preferences as SharedPreferences).getInt("theme", 0)
                }
                val variant = Ref.ObjectRef<Int?>()
                // variant starts equal to the stored theme and changes only when a theme card is
                // tapped.
                variant.element = theme.element

                val applyBtn = dialog?.findViewById<TextView>(R.id.applyBtn)
                val cancelBtn = dialog?.findViewById<TextView>(R.id.cancelBtn)

                // The four selection views are boxed as Any? to match ThemeClickListener's
                // constructor parameters.
                val lightText = Ref.ObjectRef<Any?>()
                lightText.element = dialog?.findViewById<TextView>(R.id.lightTxt)
                val darkText = Ref.ObjectRef<Any?>()
                darkText.element = dialog?.findViewById<TextView>(R.id.darktext)
                val lightRadio = Ref.ObjectRef<Any?>()
                lightRadio.element = dialog?.findViewById<ImageView>(R.id.lightradioBtn)
                val darkRadio = Ref.ObjectRef<Any?>()
                darkRadio.element = dialog?.findViewById<ImageView>(R.id.darkradioBtn)

                val lightBtn = dialog?.findViewById<MaterialCardView>(R.id.lightBtn)
                val darkBtn = dialog?.findViewById<MaterialCardView>(R.id.darkBtn)

                // Sets the starting highlight from the stored theme. A value of 1 passes the dark
                // views first, 0 leaves the layout untouched, and any other value or null passes
                // the light views first; for example, theme 2 takes the else branch.
                // updateThemeSelection runs only when all four views were found.
                when (theme.element) {
                    0 -> {
                    }

                    1 -> {
                        darkRadio.element?.let { dr ->
                            darkText.element?.let { dt ->
                                lightText.element?.let { lt ->
                                    lightRadio.element?.let { lr ->
                                        c.updateThemeSelection(
                                            dt as TextView,
                                            lt as TextView,
                                            dr as ImageView,
                                            lr as ImageView
                                        )
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        darkRadio.element?.let { dr ->
                            darkText.element?.let { dt ->
                                lightText.element?.let { lt ->
                                    lightRadio.element?.let { lr ->
                                        c.updateThemeSelection(
                                            lt as TextView,
                                            dt as TextView,
                                            lr as ImageView,
                                            dr as ImageView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // lightBtn uses index 0, which sets variant to 1 and uses the same argument order
                // as the theme-1 branch above. darkBtn uses index 1, which sets variant to 2 and
                // uses the else-branch order.
                lightBtn?.setOnClickListener(ThemeClickListener(variant, darkRadio, darkText, lightText, lightRadio, c, 0))
                darkBtn?.setOnClickListener(ThemeClickListener(variant, darkRadio, darkText, lightText, lightRadio, c, 1))

                // The apply button receives both the original theme box and the edited variant
                // box, with id 2.
                applyBtn?.setOnClickListener(RateDialogClickListener(theme, variant, c, 2))
                // Cancel uses id 9, which clears themeDialogVisible, dismisses the dialog and
                // calls closeThemeDialog.
                cancelBtn?.setOnClickListener(MainFragmentClickListener(c, 9))

                (c.wifiStateHolder?.titleText as DrawerLayout?)?.closeDrawers()
            }

            else -> {
                val c = fragment
                // Reached for every id outside 0 to 8, including negative ids. Unlike action 6, it
                // logs a home event, has no try and leaves the drawer alone.
                AppUtils.logEvent(c.requireContext(), "Home_to_IAP")
                InAppFirstActivity.source = "main"
                c.startActivity(
                    Intent(
                        c.requireActivity(),
                        InAppFirstActivity::class.java
                    )
                )
            }
        }
    }
}
