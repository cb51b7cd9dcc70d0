// Stand-in for the Google Mobile Ads internal service locator (zzu/zzt): overlay launcher and connection utilities.
package adservices

import adutil.AdUtil
import adutil.PingSender
import androidx.lifecycle.a0_2

class AdServices {
    @JvmField val util = AdUtil()
    @JvmField val launcher = a0_2()
    @JvmField val pingSender = PingSender()

    companion object {
        @JvmField val instance = AdServices()
    }
}
