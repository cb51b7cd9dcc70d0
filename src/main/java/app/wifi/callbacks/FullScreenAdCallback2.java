/*
 * Resets per-screen interstitial state for one of thirty static fields, picked by the integer slot
 * passed to the constructor. Two of the overridden methods, c and e, log a message, set
 * WifiController's interstitial-showing flag to false and null out the static field that the slot
 * maps to. The other three, f, h and b, only write a fixed debug line whatever the slot. All
 * shared state is static: the showing flag on WifiController and ad-holding fields on sixteen
 * fragment classes. Because the slot is final and set once, an instance always clears the same
 * field, so clearing a different field takes another instance.
 */
package app.wifi.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import U2.s_2;

import com.app.wifispotsmater.wifimaps.masterwifi.WifiController;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AddPasswordFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CalculateVideoFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordGeneratorFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordsFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PingTestFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SelectVideoFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ViewWifiDetailFragment;

/**
 * Extends s_2 and overrides five of its methods, and keeps no state other than slot. Instances
 * therefore differ only in which field their c and e methods clear. The slot-to-field table
 * appears twice, once in c and once in e, and the two copies must stay identical.
 */
public final class FullScreenAdCallback2 extends s_2 {
    // Selects which fragment's stored interstitial this callback clears.
    public final int slot;

    /**
     * Stores the slot without any range check; the default branches in c and e decide what an
     * unmapped value does.
     */
    public FullScreenAdCallback2(int i) {
        this.slot = i;
    }

    /**
     * Logs the dismissal message, sets WifiController's showing flag to false and nulls the slot's
     * field. For slot 6, the debug line goes to tag ContentValues, the flag becomes false and
     * HomeFragment.firstClickInterstitial becomes null, while every other field keeps its value.
     */
    @Override
    public final void c() {
        // Even slots from 0 to 28 log under tag ContentValues, and odd slots plus default log
        // under Ad-123. Apart from the target field, the tag is the only thing that differs
        // between branches here.
        switch (slot) {
            // Slot 0 is the one mapped value outside the paired layout: it clears
            // AddPasswordFragment.sharedEntry, the only field this class touches on that fragment.
            case 0:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                // The getClass() result is discarded, so this line only evaluates
                // WifiController.Companion; the flag change below is a static call on
                // WifiController itself.
                WifiController.Companion.getClass();
                // Both c and e write false here, so the showing flag is reset whether the close
                // path or the failure path runs, as long as one of the two is invoked.
                WifiController.setInterstitialShowing(false);
                // Nulling the static field removes the reference held through AddPasswordFragment;
                // other references to the same object are not changed by this assignment.
                AddPasswordFragment.sharedEntry = null;
                break;
            // From slot 1 to 28, each fragment gets a consecutive pair: the odd slot clears its
            // counter-style or second field and the next even slot clears its first field. For
            // example, slots 1 and 2 both address CalculateVideoFragment.
            case 1:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                // With slot 1 the sequence is a debug log under Ad-123, then the flag set to
                // false, then CalculateVideoFragment.counterInterstitial set to null.
                // CalculateVideoFragment.firstClickInterstitial, which is slot 2's field, keeps
                // its value.
                CalculateVideoFragment.counterInterstitial = null;
                break;
            case 2:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                CalculateVideoFragment.firstClickInterstitial = null;
                break;
            // CheckSpeedTestFragment uses slots 3 and 4, in the same counter-then-first order.
            case 3:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                CheckSpeedTestFragment.counterInterstitial = null;
                break;
            case 4:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                CheckSpeedTestFragment.firstClickInterstitial = null;
                break;
            case 5:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                HomeFragment.counterInterstitial = null;
                break;
            case 6:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                HomeFragment.firstClickInterstitial = null;
                break;
            // The pairing holds even where the names differ: slot 7 clears
            // PasswordGeneratorFragment.secondInterstitialAd and slot 8 clears its
            // firstInterstitialAd.
            case 7:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordGeneratorFragment.secondInterstitialAd = null;
                break;
            case 8:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordGeneratorFragment.firstInterstitialAd = null;
                break;
            // PasswordsFragment's odd slot targets a field simply named interstitialAd, and its
            // even slot 10 targets firstInterstitialAd.
            case 9:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordsFragment.interstitialAd = null;
                break;
            case 10:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordsFragment.firstInterstitialAd = null;
                break;
            // PingTestFragment keeps its pair as interstitialSecond on odd slot 11 and
            // interstitialFirst on even slot 12.
            case 11:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PingTestFragment.interstitialSecond = null;
                break;
            case 12:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PingTestFragment.interstitialFirst = null;
                break;
            case 13:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SelectVideoFragment.counterInterstitial = null;
                break;
            case 14:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SelectVideoFragment.firstClickInterstitial = null;
                break;
            // SignalStrengthFragment has slots 15 and 16. These are separate from
            // SignalStrengthResultFragment's pair, 17 and 18, even though the field names match.
            case 15:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthFragment.counterInterstitial = null;
                break;
            case 16:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthFragment.firstClickInterstitial = null;
                break;
            case 17:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthResultFragment.counterInterstitial = null;
                break;
            case 18:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthResultFragment.firstClickInterstitial = null;
                break;
            case 19:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SpeedtestResultFragment.counterInterstitial = null;
                break;
            // Slot 20 is even, so it logs under ContentValues and clears
            // SpeedtestResultFragment.firstClickInterstitial.
            case 20:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SpeedtestResultFragment.firstClickInterstitial = null;
                break;
            case 21:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                ToolsFragment.counterInterstitial = null;
                break;
            case 22:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                ToolsFragment.firstClickInterstitial = null;
                break;
            // VideoStreamingFragment's two fields carry an Ad suffix that the other
            // counter/firstClick pairs lack. Renaming either field means editing this pair here
            // and the matching cases 23 and 24 in e.
            case 23:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoStreamingFragment.counterInterstitialAd = null;
                break;
            case 24:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoStreamingFragment.firstClickInterstitialAd = null;
                break;
            case 25:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoTestResultFragment.counterInterstitial = null;
                break;
            case 26:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoTestResultFragment.firstClickInterstitial = null;
                break;
            case 27:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoUploadResultFragment.counterInterstitial = null;
                break;
            // Slot 28 is the highest mapped value. A new pair would need cases 29 and 30 added
            // both here and in e ahead of default; otherwise those slots would clear
            // ViewWifiDetailFragment.counterAd.
            case 28:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoUploadResultFragment.firstClickInterstitial = null;
                break;
            // Catches every slot not listed, such as 29 or -1. It logs under Ad-123 and clears
            // ViewWifiDetailFragment.counterAd.
            default:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                ViewWifiDetailFragment.counterAd = null;
                break;
        }
    }

    /**
     * Failure counterpart of c: it receives an AdError but never reads it, and performs the same
     * flag reset and field clear for the slot. For example, slot 13 clears
     * SelectVideoFragment.counterInterstitial exactly as c would; only the logging differs.
     */
    @Override
    public final void e(AdError adError) {
        // The case-to-field mapping must mirror the switch in c entry for entry. A mismatch would
        // leave a field set after one path that the other path clears.
        switch (slot) {
            case 0:
                // Unlike c, the tag does not alternate with parity. Every branch logs at error
                // level under Ad-123 with the same failure message.
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                // Both reset paths write fixed values, so running e after c, or either one twice,
                // ends in the same state: flag false and field null.
                WifiController.setInterstitialShowing(false);
                AddPasswordFragment.sharedEntry = null;
                break;
            case 1:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                CalculateVideoFragment.counterInterstitial = null;
                break;
            case 2:
                // Slot 2 on failure clears CalculateVideoFragment.firstClickInterstitial and
                // leaves counterInterstitial, slot 1's field, untouched.
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                CalculateVideoFragment.firstClickInterstitial = null;
                break;
            case 3:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                CheckSpeedTestFragment.counterInterstitial = null;
                break;
            case 4:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                CheckSpeedTestFragment.firstClickInterstitial = null;
                break;
            case 5:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                HomeFragment.counterInterstitial = null;
                break;
            case 6:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                HomeFragment.firstClickInterstitial = null;
                break;
            case 7:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordGeneratorFragment.secondInterstitialAd = null;
                break;
            case 8:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordGeneratorFragment.firstInterstitialAd = null;
                break;
            case 9:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordsFragment.interstitialAd = null;
                break;
            // Slot 10 on failure clears PasswordsFragment.firstInterstitialAd, the same field that
            // c clears for slot 10.
            case 10:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PasswordsFragment.firstInterstitialAd = null;
                break;
            case 11:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PingTestFragment.interstitialSecond = null;
                break;
            case 12:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                PingTestFragment.interstitialFirst = null;
                break;
            case 13:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SelectVideoFragment.counterInterstitial = null;
                break;
            case 14:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SelectVideoFragment.firstClickInterstitial = null;
                break;
            case 15:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthFragment.counterInterstitial = null;
                break;
            case 16:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthFragment.firstClickInterstitial = null;
                break;
            // Slots 17 and 18 address SignalStrengthResultFragment, not SignalStrengthFragment,
            // matching the pairing used in c.
            case 17:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthResultFragment.counterInterstitial = null;
                break;
            case 18:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SignalStrengthResultFragment.firstClickInterstitial = null;
                break;
            case 19:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SpeedtestResultFragment.counterInterstitial = null;
                break;
            case 20:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                SpeedtestResultFragment.firstClickInterstitial = null;
                break;
            case 21:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                ToolsFragment.counterInterstitial = null;
                break;
            case 22:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                ToolsFragment.firstClickInterstitial = null;
                break;
            case 23:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoStreamingFragment.counterInterstitialAd = null;
                break;
            case 24:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoStreamingFragment.firstClickInterstitialAd = null;
                break;
            case 25:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoTestResultFragment.counterInterstitial = null;
                break;
            case 26:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoTestResultFragment.firstClickInterstitial = null;
                break;
            case 27:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoUploadResultFragment.counterInterstitial = null;
                break;
            // The last mapped case before default; it must stay aligned with case 28 in c.
            case 28:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                VideoUploadResultFragment.firstClickInterstitial = null;
                break;
            // On failure, unmapped slots also reach ViewWifiDetailFragment.counterAd, matching c's
            // default, so an out-of-range slot clears the same field on both paths.
            default:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                ViewWifiDetailFragment.counterAd = null;
                break;
        }
    }

    /**
     * Writes one fixed debug line under tag Ad-123 and changes no state. Every branch of the
     * switch, default included, runs identical code, so the slot has no effect on what happens.
     */
    @Override
    public final void f() {
        // A new slot needs no change here, because default already produces the same line as every
        // listed case.
        switch (slot) {
            case 0:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 1:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 2:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 3:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 4:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 5:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 6:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 7:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 8:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 9:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 10:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 11:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 12:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 13:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 14:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 15:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 16:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 17:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 18:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 19:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 20:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 21:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 22:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 23:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 24:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 25:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 26:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 27:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            case 28:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
            default:
                Log.d("Ad-123", "Ad recorded an impression.");
                break;
        }
    }

    /**
     * Logs the showed-content debug line and nothing else. It neither sets WifiController's flag
     * to true nor touches any fragment field, so the false writes in c and e are the only flag
     * writes in this class.
     */
    @Override
    public final void h() {
        // As in f, all thirty branches are the same, so this switch behaves like a single Log.d
        // call for any slot value.
        switch (slot) {
            case 0:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 1:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 2:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 3:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 4:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 5:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 6:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 7:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 8:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 9:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 10:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 11:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 12:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 13:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 14:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 15:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 16:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 17:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 18:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 19:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 20:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 21:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 22:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 23:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 24:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 25:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 26:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 27:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            case 28:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
            default:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                break;
        }
    }

    /**
     * Logs a click debug line under tag Ad-123 for every slot. It does not clear the stored field
     * or the showing flag; only c and e do that.
     */
    @Override
    public final void b() {
        // No branch differs from default, so no slot value, even one outside 0 to 28, can change
        // what this method does.
        switch (slot) {
            case 0:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 1:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 2:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 3:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 4:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 5:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 6:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 7:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 8:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 9:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 10:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 11:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 12:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 13:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 14:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 15:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 16:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 17:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 18:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 19:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 20:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 21:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 22:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 23:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 24:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 25:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 26:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 27:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            case 28:
                Log.d("Ad-123", "Ad was clicked.");
                break;
            default:
                Log.d("Ad-123", "Ad was clicked.");
                break;
        }
    }
}
