/*
 * Runs one language-screen action, chosen by kind, each time it is invoked. Kind 0 goes back. The
 * other kinds confirm the choice and move on. Confirming compares the activity's savedLang with
 * the stored "lang" preference. If they differ, it applies the locale and saves the language and
 * its list position before moving on. Moving on opens HomeActivity and finishes this screen when
 * LanguageActivity.selectedLang is empty; otherwise it hands off to navigateNext.
 */
package app.dialogs

import android.content.Intent
import android.content.SharedPreferences
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.LanguageActivity

/**
 * Implements Function0 so an instance can be passed wherever a no-argument lambda is expected;
 * kind is fixed at construction.
 */
class LanguageSelectAction(val activity: LanguageActivity, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                // If prefs is null, the let yields null and toString() turns it into the text
                // "null", so savedLang is then compared against "null" rather than an empty
                // string.
                if (activity.savedLang != activity.prefs?.let { (it.sharedPreferences as SharedPreferences).getString("lang", "") }.toString()) {
                    AppUtils.setAppLanguage(activity, activity.savedLang)
                    activity.prefs?.let { (it.sharedPreferences as SharedPreferences).edit().putString("lang", activity.savedLang).apply() }
                    // Records savedPosition under the "lang_pos" key next to the language code, so
                    // both are written only when the language actually changed.
                    activity.prefs?.saveInt(activity.savedPosition, "lang_pos")
                    if (LanguageActivity.selectedLang == "")
                    {
                        AppUtils.logEvent(activity, "Language_to_Home")

                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                        activity.finish()
                    } else {
                        activity.navigateNext()
                    }
                } else if (LanguageActivity.selectedLang == "") {
                    AppUtils.logEvent(activity, "Language_to_Home")
                    activity.startActivity(Intent(activity, HomeActivity::class.java))
                    activity.finish()
                } else {
                    activity.navigateNext()
                }
            }

            else -> {
                // Other kinds run the change check only when WifiController.language_flow is 2;
                // for any other flow, language and preferences stay untouched and only the exit
                // runs.
                if (WifiController.language_flow == 2)
                {
                    if (activity.savedLang != activity.prefs?.let { (it.sharedPreferences as SharedPreferences).getString("lang", "") }.toString()) {
                        AppUtils.setAppLanguage(activity, activity.savedLang)
                        activity.prefs?.let { (it.sharedPreferences as SharedPreferences).edit().putString("lang", activity.savedLang).apply() }
                        activity.prefs?.saveInt(activity.savedPosition, "lang_pos")
                        if (LanguageActivity.selectedLang == "")
                        {
                            AppUtils.logEvent(activity, "Language_to_Home")
                            activity.startActivity(Intent(activity, HomeActivity::class.java))
                            activity.finish()
                        } else {
                            activity.navigateNext()
                        }
                    } else if (LanguageActivity.selectedLang == "") {
                        AppUtils.logEvent(activity, "Language_to_Home")
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                        activity.finish()
                    } else {
                        activity.navigateNext()
                    }
                }else{
                    if (LanguageActivity.selectedLang == "")
                    {
                        AppUtils.logEvent(activity, "Language_to_Home")
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                        activity.finish()
                    } else {
                        activity.navigateNext()
                    }
                }

            }
        }
        // Always returns Unit, so callers get no status about which path ran.
        return Unit
    }
}
