// Stand-in for the Google Mobile Ads internal service locator (zzu/zzt).
package adservices

import adutil.AdUtil

class AdServices {
    @JvmField val util = AdUtil()

    companion object {
        @JvmField val instance = AdServices()
    }
}
