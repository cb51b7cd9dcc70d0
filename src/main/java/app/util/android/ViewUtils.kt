/*
 * Holds an abstract view-callback contract plus a companion of separate static helpers. Subclasses
 * must supply the position, span, state, size, offset, value and layout methods. The open hooks
 * default to returning 0 or doing nothing. The helpers cover int hash mixing, appending values to
 * a StringBuilder, making reflective proxies, null checks, building AdError objects and loading
 * drawables. They also cover a Koin scope lookup, definition keys and duplicate errors, reading
 * attributes from the current theme, and tagging a view with a SavedStateRegistryOwner.
 */
package app.util.android

import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.savedstate.SavedStateRegistryOwner
import com.app.wifispotsmater.wifimaps.masterwifi.R
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/**
 * A subclass only has to override the abstract members. getChildCount and getViewExtent return 0,
 * and the other open hooks do nothing unless overridden.
 */
abstract class ViewUtils {
    abstract fun canHandle(position: Int, view: View): Boolean

    abstract fun getPositionOffset(position: Int, view: View): Int

    abstract fun getSpanCount(position: Int, view: View): Int
    open fun getChildCount(): Int {
        return 0
    }

    abstract fun setState(state: Int)
    abstract fun onSizeChanged(view: View, type: Int, desize: Int)

    abstract fun applyOffsets(view: View, position: Float, offset: Float)

    abstract fun getFloatValue(view: Any?): Float

    abstract fun setValue(value: Any?, view: Float)

    open fun getViewExtent(view: View): Int {
        return 0
    }

    abstract fun applyLayout(layout: w4.s_2, start: Float, end: Float)
    open fun onReset() {}
    open fun onItemAttached(item: Int, offset: View) {}
    open fun onRangeChanged(start: Int, end: Int) {}

    companion object {
        // One MurmurHash3 mixing round over an int.
        fun scrambleHash(byte: Int): Int {
            var h = byte
            // Int multiplication wraps on overflow, and the wrapping is part of the mixing. The
            // value is then rotated left by 15 bits and multiplied again.
            h *= -0x3361d2af
            return Integer.rotateLeft(h, 0xf) * 461845907
        }

        /**
         * A non-null transform always takes priority. Null and CharSequence values are appended
         * directly, and StringBuilder writes "null" for null. A Char is appended as a character,
         * not as its numeric code, and anything else goes through toString.
         */
        fun appendElement(appendable: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence?)?) {
            when {
                transform != null -> appendable.append(transform(element) as CharSequence?)
                element == null || element is CharSequence -> appendable.append(element as CharSequence?)
                element is Char -> appendable.append(element)
                else -> appendable.append(element.toString())
            }
        }

        fun <T : Any> createProxy(type: Class<T>, invocationhandler: InvocationHandler?): T? {
            // Returns null instead of building a proxy when no handler is given.
            // Proxy.newProxyInstance requires type to be an interface, and the proxy is defined in
            // ViewUtils' class loader.
            if (invocationhandler == null) return null
            return type.cast(
                Proxy.newProxyInstance(
                    ViewUtils::class.java.getClassLoader(),
                    arrayOf(type),
                    invocationhandler
                )
            )
        }

        fun checkNotNull(value: Any?, message: String) {
            if (value == null) throw NullPointerException(message)
        }

        /**
         * Same as createPangleAdapterInfo except for the domain string given to AdError.
         */
        fun createGoogleAdapterInfo(code: Int, message: String): com.google.android.gms.ads.AdError {
            return com.google.android.gms.ads.AdError(code, message, "com.google.ads.mediation.pangle", null)
        }

        fun createPangleAdapterInfo(code: Int, message: String): com.google.android.gms.ads.AdError {
            return com.google.android.gms.ads.AdError(code, message, "com.pangle.ads", null)
        }

        fun loadDrawable(context: Context, @DrawableRes type: Int): Drawable? {
            return s.K0_2.c().e(context, type)
        }

        fun ComponentCallbacks.getKoinScope(): f7.b_2 {
            // error() throws IllegalStateException with this message when the holder is null. The
            // cast on the next line throws if the held object has another type.
            val application = W6.a_2.b ?: error("KoinApplication has not been started")
            return (application.c_4 as e7.a_2).b
        }

        fun buildDefinitionKey(clazz: KClass<*>, scopeQualifier: d7.a_2): String {
            // Joins the two parts with "::" in the form "<a(clazz)>::<scopeQualifier>".
            return "${g7.a_2.a(clazz)}" + "::" + "$scopeQualifier"
        }

        fun throwDuplicateDefinition(factory: Z6.b_2, mapping: String) {
            // This function never returns normally, because it always throws after building the
            // message.
            val duplicate = "Already existing definition for " + factory.a + " at " + mapping
            throw E5.f_2(duplicate)
        }

        fun resolveThemeAttribute(context: Context, @AttrRes attributeResId: Int): TypedValue? {
            val resolvedAttribute = TypedValue()
            // Passing true makes resolveAttribute follow references to the final value. The result
            // is null when the theme does not define the attribute.
            return if (context.theme.resolveAttribute(attributeResId, resolvedAttribute, true)) {
                resolvedAttribute
            } else {
                null
            }
        }

        fun resolveThemeBoolean(context: Context, defaultValue: Boolean, @AttrRes attributeResId: Int): Boolean {
            val resolvedAttribute = resolveThemeAttribute(context, attributeResId)
            var themeValue = defaultValue
            // Only a boolean-typed attribute replaces the default, with any non-zero data meaning
            // true. An attribute that holds an integer, for example, leaves defaultValue
            // unchanged.
            if (resolvedAttribute != null && resolvedAttribute.type == TypedValue.TYPE_INT_BOOLEAN) {
                themeValue = resolvedAttribute.data != 0
            }
            return themeValue
        }

        fun resolveThemeAttributeOrThrow(
            context: Context,
            @AttrRes attributeResId: Int,
            componentClassName: String
        ): TypedValue {
            val resolvedAttribute = resolveThemeAttribute(context, attributeResId)
            // The message names the component and the attribute's full resource name, so callers
            // get a readable error instead of a null value.
            if (resolvedAttribute == null) {
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentClassName, context.resources.getResourceName(attributeResId)
                    )
                )
            }
            return resolvedAttribute
        }


        fun setViewTreeSavedStateRegistryOwner(view: View, savedStateRegistryOwner: SavedStateRegistryOwner?) {
            // The owner is stored as a view tag under this id. Passing null replaces any earlier
            // owner with null.
            view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner)
        }
    }
}
