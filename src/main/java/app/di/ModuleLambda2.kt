/*
 * Selects one of two two-argument behaviors by kind: kind 0 only type-checks its Scope and
 * parameters and returns the captured Context as an Application; any other kind sets the captured
 * card's background to the color given as a Number and ignores the string.
 */
package app.di

import android.app.Application
import android.content.Context
import com.google.android.material.card.MaterialCardView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class ModuleLambda2(val target: Any, val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as Scope
                p2 as ParametersHolder
                target as Context as Application
            }
            else -> {
                val color = (p1 as Number).toInt()
                p2 as String
                (target as MaterialCardView).setCardBackgroundColor(color)
            }
        }
}
