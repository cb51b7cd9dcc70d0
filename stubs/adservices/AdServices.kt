// Stand-in for the Google Mobile Ads internal service locator (zzu/zzt): overlay launcher and connection utilities.
package adservices

import adutil.AdUtil
import androidx.lifecycle.a0_2

class AdServices {
    @JvmField val util = AdUtil()
    @JvmField val launcher = a0_2()

    companion object {
        @JvmField val instance = AdServices()
    }
}
