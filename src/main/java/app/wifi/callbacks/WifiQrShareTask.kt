/*
 * Runs one of three QR-share screen actions chosen by mode. Mode 0 decides how going back is
 * handled, either posting a WifiQrShareRunnable after one second or navigating up while advancing
 * AdCounters. Mode 1 encodes the connected network's SSID and the typed password into a QR bitmap,
 * stores it in fragment.qrBitmap and enables the share card. Other modes write that bitmap to the
 * app cache and send it through a share chooser, so they act only after a successful mode 1 call.
 */
package app.wifi.callbacks

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Handler
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiQRShareFragment
import com.google.android.material.card.MaterialCardView
import java.io.File
import java.io.FileOutputStream
import app.purchase.AppUtils
import app.ads.InterstitialAdProvider
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment
import app.qrcode.QrCodeEncoder
import com.google.zxing.BarcodeFormat
import androidx.core.content.ContextCompat

/**
 * Action run for [WifiQRShareFragment].
 *
 * Three modes: 0 = navigate back with interstitial ad, 1 = generate QR code,
 *              any other = share QR code via intent.
 */
class WifiQrShareTask(
    val fragment: WifiQRShareFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null) {
                    val model = WifiController.modelClass
                    if (model != null) {
                        val firstClickInter = model.firstClickInter
                        // The first-click path applies only while firstClickPending is true.
                        // Scheduling the ad clears the flag, so later calls fall through to the
                        // counter path below.
                        if (firstClickInter != null &&
                            firstClickInter.value &&
                            AdCounters.firstClickPending
                        ) {
                            // Each back press below the configured count increments
                            // firstClickCounter and navigates up. The press where the two are
                            // equal schedules the ad instead. Example: configured 2, counter 0:
                            // the presses at 0 and 1 just go back, and the press at 2 posts
                            // runnable mode 0.
                            if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                                AdCounters.firstClickPending = false
                                fragment.scheduleDelayedLoad()
                                // This branch does not navigate itself; it returns right after
                                // posting the runnable.
                                Handler().postDelayed(WifiQrShareRunnable(fragment, 0), 1000L)
                                return
                            }
                            AdCounters.firstClickCounter++
                            NavHostFragment.findNavController(fragment).navigateUp()
                            return
                        }
                    }
                }

                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null) {
                    val counterInter = WifiController.modelClass?.counterInter
                    if (counterInter != null && counterInter.value) {
                        // Uses >= rather than equality, so a counter left above the interval still
                        // triggers. Example: interval 3, counter 1: two back presses raise it to 3
                        // while navigating up, and the third posts runnable mode 1.
                        if (AdCounters.interstitialCounter >= WifiController.getInterstitialCount()) {
                            fragment.scheduleDelayedLoad()
                            Handler().postDelayed(WifiQrShareRunnable(fragment, 1), 1000L)
                        } else {
                            AdCounters.interstitialCounter++
                            InterstitialAdProvider(
                                fragment.requireContext()
                            ).refreshAds(false)
                            NavHostFragment.findNavController(fragment).navigateUp()
                        }
                    } else {
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                } else {
                    // With no ad loaded, or the counter ad disabled, going back is a plain
                    // navigateUp.
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            1 -> {
                // An empty password stops here with a toast. The share card is neither enabled nor
                // given a new bitmap.
                if ((fragment.binding?.passwordInput as EditText?)?.text.toString().isNotEmpty()) {
                    (fragment.binding?.shareCard as MaterialCardView?)?.isClickable = true
                    (fragment.binding?.shareCard as MaterialCardView?)?.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.mainthemecolor
                            )
                        )
                    fragment.binding?.shareText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    val wifiManager =
                        fragment.requireActivity().applicationContext.getSystemService(
                            Context.WIFI_SERVICE
                        ) as WifiManager
                    val wInfo = wifiManager.connectionInfo
                    // The SSID comes from the current connection, not from user input. The QR text
                    // is that SSID, the platform line separator, then the password.
                    val ssidQR = wInfo.ssid +
                            System.getProperty("line.separator") +
                            (fragment.binding?.passwordInput as EditText?)?.text
                    // 185 dp converted to pixels, for example 370 px at density 2.0.
                    val displaySize =
                        (185 * fragment.resources.displayMetrics.density).toInt()
                    val QRCodeEncoder = QrCodeEncoder()
                    // These colors are overwritten before encoding. The bitmap ends up with a
                    // background of 0, which is fully transparent in ARGB, and the parsed
                    // foreground color.
                    QRCodeEncoder.foregroundColor = Color.WHITE
                    QRCodeEncoder.backgroundColor = Color.BLACK
                    QRCodeEncoder.content = null
                    QRCodeEncoder.hasContent = false
                    QRCodeEncoder.size = displaySize
                    QRCodeEncoder.format = BarcodeFormat.QR_CODE
                    if (ssidQR.length > 0) {
                        QRCodeEncoder.content = ssidQR
                    }
                    val content = QRCodeEncoder.content
                    // hasContent is derived from content, so it is false only when content is null
                    // or empty.
                    QRCodeEncoder.hasContent = content != null && content.length > 0
                    QRCodeEncoder.backgroundColor = 0
                    QRCodeEncoder.foregroundColor = Color.parseColor("#7A6CEF")
                    // An encoding failure is only logged. qrBitmap and the image keep their
                    // previous values, while the share card stays enabled.
                    try {
                        val bitmapFromCache = QRCodeEncoder.toBitmap()
                        fragment.qrBitmap = bitmapFromCache
                        (fragment.binding?.qrImage as ImageView?)?.setImageBitmap(bitmapFromCache)
                        // The same rate-us rule as in PasswordGenerateTask, on the shared
                        // rateCounter: considered only at exactly 3, reset to 0 when shown,
                        // otherwise incremented. It is reached only after a successful encode.
                        if (AdCounters.rateCounter == 3) {
                            if (WifiController.isShowRateUsDialog() && !SplashActivity.onboardingDone) {
                                if (fragment.shareManager != null &&
                                    !fragment.shareManager!!.getBooleanPref("useralreadyliked")
                                ) {
                                    AdCounters.rateCounter = 0
                                    AppUtils.showRateUsDialog(
                                        fragment.requireActivity(),
                                        fragment.qrGenerator!!,
                                        fragment.shareManager!!,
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
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    AppUtils.showToast(
                        fragment.requireActivity(),
                        "Password can't be empty."
                    )
                }
            }
            else -> {
                val bitmap = fragment.qrBitmap
                // Nothing happens until mode 1 has stored a bitmap.
                if (bitmap != null) {
                    try {
                        try {
                            val cachePath =
                                File(
                                    fragment.requireActivity().cacheDir,
                                    "images"
                                )
                            // The images directory is wiped and recreated on each share, so only
                            // the latest image.jpg remains in it.
                            cachePath.deleteRecursively()
                            val cachePath1 =
                                File(
                                    fragment.requireActivity().cacheDir,
                                    "images"
                                )
                            cachePath1.mkdirs()
                            val stream =
                                FileOutputStream("$cachePath1/image.jpg")
                            // Written as JPEG at quality 90. Any failure while writing returns
                            // without sharing.
                            bitmap.compress(
                                Bitmap.CompressFormat.JPEG, 90, stream
                            )
                            stream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        val cachePath =
                            File(
                                fragment.requireActivity().cacheDir,
                                "images"
                            )
                        // File with a child of "/image.jpg" resolves to the same image.jpg inside
                        // images that was written above.
                        val newFile =
                            File(cachePath, "/image.jpg")
                        // The authority must match a FileProvider declared for the package name
                        // plus ".provider". Otherwise getUriForFile throws, and the outer catch
                        // only logs it.
                        val contentUri = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            (fragment.requireContext()
                                .applicationInfo.packageName) + ".provider",
                            newFile
                        )
                        if (contentUri != null) {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            // Lets the app chosen in the chooser read the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            shareIntent.type = "image/jpeg"
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "File for share")
                            fragment.startActivity(Intent.createChooser(shareIntent, "Choose app"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
