// Stand-in for androidx.core's font request result and its failure runnable.
package fonts

import android.graphics.Typeface

class TypefaceResult(val result: Int, val typeface: Typeface?)

class FailureRunnable(val callback: Any, val reason: Int, val kind: Int) : Runnable {
    override fun run() {}
}
