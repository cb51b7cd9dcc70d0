package app.wifi.callbacks

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment

fun checkSpeedTest(
    fragment: CheckSpeedTestFragment
) {
    // Only closes the speed test's connection; the fragment is otherwise untouched.
    fragment.speedTest.connection.close()
}
