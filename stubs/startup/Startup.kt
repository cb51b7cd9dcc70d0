// Stand-ins for emoji2's EmojiCompatInitializer pieces (delayed load, resume observer).
package startup

import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

class DelayedLoadRunnable : Runnable {
    override fun run() {
        if (EmojiCompat.isConfigured()) EmojiCompat.get().load()
    }
}

interface ResumeObserver : DefaultLifecycleObserver {
    val lifecycle: Lifecycle
}
