/*
 * Checks the two helpers behind the transfer-time estimate: size parsing with binary, upper-case
 * units, and time formatting cut to whole seconds.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import org.junit.Assert.assertEquals
import org.junit.Test

class SpeedTestRulesTest {
    @Test
    fun fileSizesAreBinaryAndNeedUpperCaseUnits() {
        assertEquals(1572864L, ToolsFragment.parseFileSize("1.5 MB"))
        assertEquals(1024L, ToolsFragment.parseFileSize("1.0001KB"))
        assertEquals(2147483648L, ToolsFragment.parseFileSize("2GB"))
        for (bad in listOf("1.5 mb", ".5MB", "1,5MB", "")) {
            assertEquals(bad, true, runCatching { ToolsFragment.parseFileSize(bad) }.isFailure)
        }
    }

    @Test
    fun transferTimeIsTruncatedToWholeSeconds() {
        assertEquals("00:00:16", ToolsFragment.formatTransferTime(104857600, 50.0))
        // 100 GiB is 858993459200 bits, which at 100 Mbit/s takes 8589.9 s and is shown as
        // 02:23:09.
        assertEquals("02:23:09", ToolsFragment.formatTransferTime(1073741824L * 100, 100.0))
    }
}
