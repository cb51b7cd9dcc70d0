package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run 100 ms at a time until done() holds; fails after a minute. */
fun waitFor(done: () -> Boolean) {
    val end = System.nanoTime() + 60_000_000_000L
    while (!done()) {
        check(System.nanoTime() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
