// Stand-in for the Google Mobile Ads overlay launcher (obfuscated name in this package).
package androidx.lifecycle

import android.content.Context
import overlay.IntentInfo
import overlay.LaunchTarget

class a0_2 {
    companion object {
        fun y(context: Context, info: IntentInfo?, extra: Any?, target: LaunchTarget?) {}
    }
}
