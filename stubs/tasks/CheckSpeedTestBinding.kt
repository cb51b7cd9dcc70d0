// Stand-in for ProfileInstallerInitializer's delayed write-profile runnable.
package tasks

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

class CheckSpeedTestBinding(val context: Context, val kind: Int) : Runnable {
    override fun run() = ProfileInstaller.writeProfile(context)
}
