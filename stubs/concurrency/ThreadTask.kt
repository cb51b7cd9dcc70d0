// Stand-in for Firebase's CustomThreadFactory runnable wrapper (priority and StrictMode policy of the thread).
package concurrency

import android.os.StrictMode

class ThreadTask(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?)
