// Stand-in for the privacy-sandbox AdServicesInfo helper (R SDK extension version).
package sdkinfo

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionsInfo {
    fun extensionVersion(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
}
