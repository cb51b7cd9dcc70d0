/*
 * Runs one of five jobs chosen by type and returns its result, or null for the jobs that only act.
 * Type 0 reads a remote config string, stores the chosen plan in BillingHolder.selectedPlan and
 * posts a PlanViewUpdater to the UI thread. Type 1 wraps a j_2 in an A_2, and type 2 calls b() on
 * three members of a FirebaseRemoteConfig and then clears the store held by its i member. Type 3
 * returns c() of an h_2, and any other type parses a JSON file into a c_2. The arg must match the
 * type, or the cast throws.
 */
package app.dialogs;

import android.widget.TextView;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import o1.A_2;
import o1.j_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.purchase.PlanViewUpdater;
import billing.BillingHolder;
import binding.PrefsWriter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import y5.h_2;
import kotlin.text.StringsKt;
import z5.i_2;
import z5.l_2;
import z5.c_2;

public final class TaskCallable implements Callable {
    public final int type;
    public final Object arg;

    public TaskCallable(Object obj, int type) {
        super();
        this.type = type;
        this.arg = obj;
    }

    @Override
    public final Object call() throws IOException {

        switch (type) {
            case 0:
                InAppFirstActivity firstActivity = (InAppFirstActivity) arg;

                PrefsWriter prefsWriter = firstActivity.binding;
                // A missing binding or price view ends the job with null before any plan is
                // chosen, so selectedPlan keeps its earlier value.
                if (prefsWriter == null) return null;
                TextView textView = (TextView) prefsWriter.firstPriceView;
                if (textView == null) return null;
                TextView textView2 = (TextView) prefsWriter.secondPriceView;
                if (textView2 == null) return null;

                String trim = StringsKt.trim(FirebaseRemoteConfig.getInstance().getString(""))
                        .toString();

                // Matching uses the trimmed value, so " monthly_trial " selects monthlyTrialPlan
                // with mode 2. The values "" and "weekly_trial" give mode 1, unknown values fall
                // back to the weekly trial plan with mode 4, and only "weekly" swaps the two views
                // in the updater.
                switch (trim) {
                    case "weekly_trial":
                    case "":
                        BillingHolder.selectedPlan = BillingHolder.weeklyTrialPlan;
                        firstActivity.runOnUiThread(new PlanViewUpdater(textView, firstActivity, textView2, 1));
                        break;
                    case "monthly_trial":
                        BillingHolder.selectedPlan = BillingHolder.monthlyTrialPlan;
                        firstActivity.runOnUiThread(new PlanViewUpdater(textView, firstActivity, textView2, 2));
                        break;
                    case "yearly_trial":
                        BillingHolder.selectedPlan = BillingHolder.yearlyTrialPlan;
                        firstActivity.runOnUiThread(new PlanViewUpdater(textView, firstActivity, textView2, 3));
                        break;
                    case "weekly":
                        BillingHolder.selectedPlan = BillingHolder.weeklyPlan;
                        firstActivity.runOnUiThread(new PlanViewUpdater(textView2, firstActivity, textView, 0));
                        break;
                    default:
                        BillingHolder.selectedPlan = BillingHolder.weeklyTrialPlan;
                        firstActivity.runOnUiThread(new PlanViewUpdater(textView, firstActivity, textView2, 4));
                }

                return null;
            case 1:
                return new A_2((j_2) arg);
            case 2:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) arg;

                firebaseRemoteConfig.e.b();
                firebaseRemoteConfig.d.b();
                firebaseRemoteConfig.f.b();
                i_2 prefsHolder = firebaseRemoteConfig.i;

                // The clear is committed before the b lock is released, so other code that locks b
                // does not see the store partly cleared.
                synchronized (prefsHolder.b) {
                    prefsHolder.a.edit().clear().commit();
                    return null;
                }
            case 3:
                h_2 configFetcher = (h_2) arg;
                return configFetcher.c();

            default:
                l_2 defaultsFile = (l_2) arg;

                // Synchronizing on defaultsFile keeps reads through the same object from
                // overlapping.
                synchronized (defaultsFile) {
                    FileInputStream fileInput = null;

                    c_2 object = null;
                    // A missing file or invalid JSON returns null. Other IOExceptions from the
                    // read propagate, and the finally block closes the stream in either case.
                    try {
                        // Opens the file named by b through a's openFileInput, reads available()
                        // bytes in one call and decodes them as UTF-8 before parsing.
                        fileInput = defaultsFile.a.openFileInput(
                                defaultsFile.b);
                        int size = fileInput.available();
                        byte[] buffer = new byte[size];
                        fileInput.read(buffer, 0, size);
                        String fileInputStr = new String(buffer, "UTF-8");
                        object = c_2.a(new JSONObject(fileInputStr));

                    } catch (JSONException ignored) {
                    } catch (FileNotFoundException ignored) {
                    } finally {
                        if (fileInput != null) {
                            fileInput.close();
                        }
                    }
                    return object;
                }
        }
    }
}
