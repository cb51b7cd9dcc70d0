// Stand-in for the Google Mobile Ads overlay launcher (obfuscated name in this package) and Lifecycle.State's obfuscated name.
package androidx.lifecycle

import android.content.Context
import overlay.IntentInfo
import overlay.LaunchTarget

typealias t_2 = Lifecycle.State

class a0_2 {
    companion object {
        fun y(context: Context, info: IntentInfo?, extra: Any?, target: LaunchTarget?) {}
    }
}
