/*
 * Builds, in the companion's initializer, a marker stack frame and two class names, each with a
 * literal fallback; nothing outside the initializer reads these values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package coroutines

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import stackframes.NavHelper

abstract class CoroutineDebugInfo {

    @Suppress("SimpleRedundantLet")
    companion object {
        @JvmField
        val DEBUG: Int = 0

        init {
            // The frame's file name and line number come from the first frame of a new Exception,
            // which is this initializer. Its class is "_COROUTINE." followed by NavHelper's simple
            // name, and its method is "_".
            val r = Exception().let {
                val className = NavHelper::class.java.simpleName
                val st0 = it.stackTrace[0]
                StackTraceElement(
                    "_COROUTINE.$className", "_", st0.fileName, st0.lineNumber
                )
            }

            // The literal name is used only if the lookup throws; a null canonical name is kept as
            // it is.
            val baseContinuationImplName = runCatching {
                BaseContinuationImpl::class.java.canonicalName
            }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
            val stackTraceRecoveryName = runCatching {
                CoroutineDebugInfo::class.java.canonicalName
            }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
        }
    }
}
