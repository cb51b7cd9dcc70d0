/*
 * Collects static helpers used across the app. They map ad request extras to enum values and
 * codes, build component definitions for version info, and find a ZIP central directory. They also
 * tint TextInputLayout end icons, run bounds checks with formatted messages and store app locales
 * in a private XML file. setAppLocales and getAppLocales work as a pair over one file: the first
 * writes a single locales element, and the second reads its attribute back and deletes the file
 * when the result is empty. The bounds checks build their messages through TextFormat, and two of
 * them share describePositionIndex.
 */
package app.util2

import adclient.AdConfig
import adclient.ResultRetryRunnable
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Xml
import android.view.View
import android.widget.ImageView.ScaleType
import androidx.core.graphics.drawable.DrawableCompat
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.applovin.impl.K1
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.Vd
import com.google.android.gms.internal.ads.Zt
import com.google.android.gms.internal.ads.dt
import com.google.android.gms.internal.ads.lm
import com.google.android.gms.internal.ads.y_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import components.ComponentDefinition
import components.ComponentDependency
import extractors.ExtractorFactory
import factories.InstanceFactory
import factories.VersionExtractor
import tasks.LogEventTask
import textformat.TextFormat
import textutil.Appender
import versions.VersionInfo
import versions.VersionRegistry
import views.ViewTags
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.ZipException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer

object AppUtils {
    @JvmField
    var versionRegistry: VersionRegistry? = null

    @JvmStatic
    fun Bundle.parseScarRequestType(): Zt {
        // Reads query_info_type from the nested AdMob adapter bundle when one is present,
        // otherwise from this bundle itself; e.g. a bundle holding only query_info_type =
        // requester_type_2 yields SCAR_REQUEST_TYPE_GBID.
        val requesterType = (getBundle("com.google.ads.mediation.admob.AdMobAdapter") ?: this)
            .getString("query_info_type")
        // A missing key gives null, which TextUtils.isEmpty treats the same as an empty string.
        if (TextUtils.isEmpty(requesterType)) {
            return Zt.SCAR_REQUEST_TYPE_UNSPECIFIED
        }
        // Any string outside requester_type_0 to requester_type_8 also falls back to UNSPECIFIED,
        // so callers only ever see the listed values.
        return when (requesterType) {
            "requester_type_0" -> Zt.SCAR_REQUEST_TYPE_ADMOB
            "requester_type_1" -> Zt.SCAR_REQUEST_TYPE_INBOUND_MEDIATION
            "requester_type_2" -> Zt.SCAR_REQUEST_TYPE_GBID
            "requester_type_3" -> Zt.SCAR_REQUEST_TYPE_GOLDENEYE
            "requester_type_4" -> Zt.SCAR_REQUEST_TYPE_YAVIN
            "requester_type_5" -> Zt.SCAR_REQUEST_TYPE_UNITY
            "requester_type_6" -> Zt.SCAR_REQUEST_TYPE_PAW
            "requester_type_7" -> Zt.SCAR_REQUEST_TYPE_GUILDER
            "requester_type_8" -> Zt.SCAR_REQUEST_TYPE_GAM_S2S
            else -> Zt.SCAR_REQUEST_TYPE_UNSPECIFIED
        }
    }

    @JvmStatic
    fun requesterTypeToCode(requesterType: String?): String {
        // Reduces a known requester type to its trailing digit, e.g. requester_type_5 becomes 5,
        // while null or empty gives unspecified.
        if (TextUtils.isEmpty(requesterType)) {
            return "unspecified"
        }
        return when (requesterType) {
            "requester_type_0" -> "0"
            "requester_type_1" -> "1"
            "requester_type_2" -> "2"
            "requester_type_3" -> "3"
            "requester_type_4" -> "4"
            "requester_type_5" -> "5"
            "requester_type_6" -> "6"
            "requester_type_7" -> "7"
            "requester_type_8" -> "8"
            else -> {
                // Unrecognised non-empty strings pass through unchanged, so the result is not
                // limited to the digits above.
                requesterType ?: "unspecified"
            }
        }
    }

    @JvmStatic
    fun classifyAdRequest(requestInfo: dt): Int =
        if (requestInfo.r) {
            2
        } else if (requestInfo.d.source == null && requestInfo.d.adString == null) {
            1
        } else {
            // Exactly one of the two is null here: a null source gives 4 and a null adString gives
            // 3, while both present gives 5.
            if (requestInfo.d.source == null || requestInfo.d.adString == null) {
                if (requestInfo.d.source == null) 4 else 3
            } else {
                5
            }
        }

    @JvmStatic
    fun getQueryInfoType(requestInfo: ResultRetryRunnable?): String? {
        // A null runnable or null extras yields unspecified, but a bundle without query_info_type
        // yields null, so callers must handle both.
        val extras = requestInfo?.extras ?: return "unspecified"
        return extras.getString("query_info_type")
    }

    @JvmStatic
    fun postLogEvent(requestContext: lm, eventName: String, vararg params: Pair<String, Any?>?) {
        // The flag value must be a Boolean or the cast throws ClassCastException; when it is
        // false, nothing is queued.
        if (AdConfig.instance.flags.read(O7.t6) as Boolean) {
            // The task runs on the Vd.a executor, so this call returns before the event is posted.
            Vd.a.execute(LogEventTask(requestContext, eventName, params, 27))
        }
    }

    @JvmStatic
    fun toScaleType(anchor: Int): ScaleType = when (anchor) {
        0 -> ScaleType.FIT_XY
        1 -> ScaleType.FIT_START
        2 -> ScaleType.FIT_CENTER
        3 -> ScaleType.FIT_END
        5 -> ScaleType.CENTER_CROP
        6 -> ScaleType.CENTER_INSIDE
        else -> ScaleType.CENTER
    }

    @JvmStatic
    fun writeNullableParcelable(dest: Parcel, parcelable: Parcelable?) {
        // A 1 or 0 presence marker goes before the payload, so a reader must read this int first
        // and read the parcelable only when it is 1.
        if (parcelable != null) {
            dest.writeInt(1)
            parcelable.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    @JvmStatic
    fun createVersionComponent(name: String, version: String): ComponentDefinition<*> {
        // The VersionInfo is built once here from name and version and handed to the factory, so
        // the definition's value is fixed at creation.
        val versionInfo = VersionInfo(name, version)
        val builder = ComponentDefinition.builder(VersionInfo::class.java)
        builder.type = 1
        builder.factory = InstanceFactory(versionInfo, 25)
        return builder.build()
    }

    @JvmStatic
    fun createContextVersionComponent(name: String, extractor: VersionExtractor): ComponentDefinition<*> {
        // The version is not known up front here: the definition declares a Context dependency and
        // leaves the value to ExtractorFactory with the given extractor.
        val builder = ComponentDefinition.builder(VersionInfo::class.java)
        builder.type = 1
        builder.add(ComponentDependency.of(Context::class.java))
        builder.factory = ExtractorFactory(15, name, extractor)
        return builder.build()
    }

    /**
     * Scans the end of the file backwards for the End Of Central Directory record
     * and reads the central directory size and offset from it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun findCentralDirectory(file: RandomAccessFile): y_2 {
        val length = file.length()
        // The EOCD record is at least 22 bytes, so the scan starts 22 bytes before the end, and a
        // shorter file cannot hold one.
        var position = length - 22L
        var minPosition = 0L
        if (position < 0L) {
            throw ZipException("File too short to be a zip file: " + file.length())
        }
        // The record may be followed by an archive comment of up to 65535 bytes, so the backward
        // search is bounded to about the last 64 KiB; for smaller files it runs down to offset 0.
        val searchLimit = length - 65558L
        if (searchLimit >= 0L) {
            minPosition = searchLimit
        }
        // ZIP stores integers little-endian while RandomAccessFile.readInt reads big-endian, so
        // the signature is reversed once here instead of reversing every int read in the loop.
        val signature = Integer.reverseBytes(101010256)
        do {
            file.seek(position)
            if (file.readInt() == signature) {
                // Skips the four 2-byte fields (disk numbers and entry counts) that precede the
                // size and offset in the record.
                file.skipBytes(2)
                file.skipBytes(2)
                file.skipBytes(2)
                file.skipBytes(2)
                val directory = y_2(0)
                // Each 32-bit field is byte-reversed and masked to an unsigned long so values
                // above 2^31 stay positive; the first, the directory size, goes into b and the
                // second, its offset, into a.
                directory.b = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                directory.a = Integer.reverseBytes(file.readInt()).toLong() and 0xffffffffL
                return directory
            }
            // Moves back one byte at a time because a comment of any length can put the record at
            // any offset.
            position -= 1L
        } while (position >= minPosition)
        // Reached when no position from length - 22 down to minPosition holds the signature.
        throw ZipException("End Of Central Directory signature not found")
    }

    @JvmStatic
    fun applyIconTintIfStateful(
        textInputLayout: TextInputLayout,
        checkableImageButton: CheckableImageButton,
        iconTintList: ColorStateList?,
    ) {
        var drawable = checkableImageButton.drawable
        // Only acts when the button has a drawable and the tint list is stateful; otherwise the
        // button is left untouched.
        if (checkableImageButton.drawable != null &&
            iconTintList != null && iconTintList.isStateful
        ) {
            val errorTextColor = textInputLayout.drawableState
            val trintCheckableIconButtonState = checkableImageButton.drawableState
            // Layout states come first, then the button's own, so the color is chosen from both
            // views' states together.
            val mergeStates = Arrays.copyOf(
                errorTextColor,
                errorTextColor.size + trintCheckableIconButtonState.size
            )
            System.arraycopy(
                trintCheckableIconButtonState,
                0,
                mergeStates,
                errorTextColor.size,
                trintCheckableIconButtonState.size
            )
            // One color is resolved for the current merged state, falling back to the default
            // color, and applied as a fixed tint, so this must run again when either view's state
            // changes.
            val iconColor = iconTintList.getColorForState(mergeStates, iconTintList.defaultColor)
            // Mutating first keeps the tint from reaching other drawables that share the same
            // constant state.
            drawable = drawable.mutate()
            DrawableCompat.setTintList(
                drawable, ColorStateList.valueOf(iconColor)
            )
            checkableImageButton.setImageDrawable(drawable)
        }
    }

    @JvmStatic
    fun capitalizeFirst(s: String, locale: Locale): String {
        // Uppercases only the first char using the given locale, e.g. "us" gives "Us"; empty
        // strings are returned unchanged.
        return if (s.isNotEmpty()) {
            s[0].toString().uppercase(locale) + s.substring(1)
        } else {
            s
        }
    }

    @JvmStatic
    fun toCountryCode(s: String, locale: Locale) = capitalizeFirst(s, locale)

    @JvmStatic
    fun validateIndex(index: Int, size: Int) {
        // Valid indices run from 0 to size - 1, e.g. validateIndex(3, 3) throws "index (3) must be
        // less than size (3)". A negative index is checked first, so with a negative size it still
        // gives IndexOutOfBoundsException, while a non-negative index with a negative size throws
        // IllegalArgumentException while the message is built.
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException(
                if (index < 0) TextFormat.format("%s (%s) must not be negative", "index", index)
                else if (size < 0) throw IllegalArgumentException(K1.h(size, "negative size: "))
                else TextFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
            )
        }
    }

    @JvmStatic
    fun validateRangeBounds(start: Int, end: Int, size: Int) {
        // Both bounds may equal size, so an empty range at the end passes. The message names the
        // first failing check in the order start, end, ordering; e.g. start 4, end 2, size 5 gives
        // "end index (2) must not be less than start index (4)".
        if (!(start in 0 .. end && end in 0 .. size)) {
            throw IndexOutOfBoundsException(
                if (start !in 0 .. size) describePositionIndex(start, size, "start index")
                else if (end !in 0 .. size) describePositionIndex(end, size, "end index")
                else TextFormat.format("end index (%s) must not be less than start index (%s)", end, start)
            )
        }
    }

    @JvmStatic
    fun validatePositionIndex(index: Int, size: Int) {
        // Unlike validateIndex, the index may equal size, e.g. index 5 with size 5 passes.
        if (index !in 0 .. size) {
            throw IndexOutOfBoundsException(describePositionIndex(index, size, "index"))
        }
    }

    @JvmStatic
    fun describePositionIndex(index: Int, size: Int, desc: String): String {
        // Called only after a failed check, so the last branch assumes index > size; a negative
        // size throws IllegalArgumentException instead of returning a message.
        return if (index < 0) TextFormat.format("%s (%s) must not be negative", desc, index)
        else if (size < 0) throw IllegalArgumentException(K1.h(size, "negative size: "))
        else TextFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * Same name as the literals used to open and delete the record file, so all of them must
     * change together.
     */
    private const val FILE_NAME = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"

    // Intentionally does nothing with its receiver.
    @JvmStatic
    fun String.Companion.checkReceiver() {
    }

    /**
     * Persists the locales to the app-private storage
     * @param context context used to open the record file
     * @param appLocales locales to store; an empty string removes the record
     */
    @JvmStatic
    fun setAppLocales(context: Context, appLocales: String) {
        // An empty string deletes the record instead of writing an empty attribute, matching
        // getAppLocales, which deletes the file when it reads back nothing.
        if (appLocales == "") {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            return
        }
        var fos: java.io.FileOutputStream? = null
        try {
            // MODE_PRIVATE replaces any previous record and keeps the file private to the app.
            fos = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE)
        }
        catch (e: java.io.FileNotFoundException) {
            Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file $FILE_NAME for writing ")
            // Failures are logged, not thrown, so callers get no signal that nothing was stored.
            return
        }
        val serializer: XmlSerializer = Xml.newSerializer()
        try {
            serializer.setOutput(fos, null)
            serializer.startDocument(/* encoding = */ "UTF-8", /* standalone = */ true)
            // The whole record is one empty locales element carrying the list in its
            // application_locales attribute.
            serializer.startTag(null /* namespace */, "locales" /* name */)
            serializer.attribute(null /* namespace */, "application_locales" /* name */, appLocales)
            serializer.endTag(null /* namespace */, "locales" /* name */)
            serializer.endDocument()
            Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: $appLocales persisted successfully.")
        } catch (e: Exception) {
            Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: $appLocales", e)
        } finally {
            // The stream is closed even after a serializer failure; close errors are swallowed
            // because the outcome was already logged.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: java.io.IOException) {
                    // Ignored
                }
            }
        }
    }

    /**
     * Returns the locales previously persisted to app-private storage
     * @param context context used to open the record file
     */
    @JvmStatic
    fun getAppLocales(context: Context): String
    {
        //From App-specific internal storage file
        var fis: java.io.FileInputStream? = null
        try {
            // A missing file is the normal state when nothing was stored, and it yields an empty
            // string.
            fis = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        } catch (e: java.io.FileNotFoundException) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            return ""
        }
        var appLocales = ""
        try {
            val parser = Xml.newPullParser()
            parser.setInput(fis, "UTF-8")
            // The loop ends at the end of the document or at an end tag back at the starting
            // depth, and it skips text and end tags, so only start tags are checked by name.
            val outerDepth: Int = parser.getDepth()
            var type: Int
            while ((parser.next().also { type = it } != XmlPullParser.END_DOCUMENT)
                && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {

                if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                    continue
                }
                val tagName: String = parser.getName()
                // The first locales start tag wins: its attribute is taken and parsing stops.
                if (tagName == "locales") {
                    appLocales = parser.getAttributeValue(null, "application_locales")
                    break
                }
            }
        } catch (e: org.xmlpull.v1.XmlPullParserException) {
            // Parse and I/O errors leave appLocales empty, which deletes the file below.
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :$FILE_NAME")
        } catch (e: java.io.IOException) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :$FILE_NAME")
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: java.io.IOException) {
                    // Ignored
                }
            }
        }
        // An empty result, from a bad file or an empty stored value, removes the file so the next
        // read takes the not-found path.
        if (appLocales.isNotEmpty()) {
            Log.d("AppLocalesStorageHelper", "Reading app Locales : Locales read from file: $FILE_NAME , appLocales: $appLocales")
        } else {
            // remove the locales file if nothing present
            context.deleteFile(FILE_NAME)
        }

        return appLocales
    }

    @JvmStatic
    fun applyIconTint(
        textInputLayout: TextInputLayout,
        checkableImageButton: CheckableImageButton,
        iconTintList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?
    ) {
        var drawable = checkableImageButton.drawable
        // With no drawable nothing is tinted, and the reference check below finds no change.
        drawable?.let {
            // Mutated before any tint is applied, so the tint stays on this button's drawable.
            drawable = it.mutate()
            // A stateful list is resolved to one color for the merged layout and button states, as
            // in applyIconTintIfStateful; any other list is set directly, and a null list clears
            // the tint.
            if (iconTintList != null && iconTintList.isStateful) {
                val trintCheckableIconButtonDrawableState = textInputLayout.drawableState
                val trintCheckableIconButtonState = checkableImageButton.drawableState
                val mergeStates = Arrays.copyOf(
                    trintCheckableIconButtonDrawableState,
                    trintCheckableIconButtonDrawableState.size + trintCheckableIconButtonState.size
                )
                System.arraycopy(
                    trintCheckableIconButtonState,
                    0,
                    mergeStates,
                    trintCheckableIconButtonDrawableState.size,
                    trintCheckableIconButtonState.size
                )
                val iconColor = iconTintList.getColorForState(
                    mergeStates,
                    iconTintList.defaultColor
                )
                drawable?.let { DrawableCompat.setTintList(it, ColorStateList.valueOf(iconColor)) }
            } else {
                drawable?.let { DrawableCompat.setTintList(it, iconTintList) }
            }
            // The tint mode changes only when one is given; null keeps the drawable's current
            // mode.
            iconTintMode?.let { mode -> drawable?.let { DrawableCompat.setTintMode(it, mode) } }
        }
        // mutate may return a new instance, and only then is the drawable set back on the button.
        if (checkableImageButton.getDrawable() !== drawable) {
            checkableImageButton.setImageDrawable(drawable)
        }
    }

    @JvmStatic
    fun updateClickableState(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?
    ) {
        val viewTags = ViewTags.weakMap
        // Focusable when the button has a click listener or a long-click listener is passed.
        // Clickable and pressable follow only the click listener, and long-clickable follows only
        // the passed listener.
        val hasClickListener = button.hasOnClickListeners()
        val hasLongClickListener = onLongClickListener != null
        val hasImportantForAccessibility = hasClickListener || hasLongClickListener
        button.setFocusable(hasImportantForAccessibility)
        button.setClickable(hasClickListener)
        button.setPressable(hasClickListener)
        button.setLongClickable(hasLongClickListener)
        // Follows the same either-listener rule, so a button with no listeners is marked not
        // important for accessibility.
        button.setImportantForAccessibility(
            if (hasImportantForAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        )
    }

    /**
     * Replaces each "%s" in the template with the next argument; arguments left over
     * are appended in square brackets. The argument array is converted in place.
     */
    @JvmStatic
    fun formatTemplate(template: String, vararg args: Any?): String {
        @Suppress("UNCHECKED_CAST")
        val processedArgs = args as Array<Any?>
        // Each argument is first turned into a string: null becomes "null", and a toString that
        // throws is logged and replaced with "<ClassName@hash threw ExceptionName>", so a bad
        // argument does not abort formatting.
        for (i in processedArgs.indices) {
            val arg = processedArgs[i]
            processedArgs[i] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                    val exceptionName = e.javaClass.name
                    // The 9 extra chars cover the fixed pieces "<", " threw " and ">".
                    val builder = StringBuilder(objectToString.length + 9 + exceptionName.length)
                    Appender.appendAll(builder, "<", objectToString, " threw ", exceptionName)
                    builder.append(">").toString()
                }
            }
        }

        // Initial capacity assumes about 16 chars per argument on top of the template.
        val result = StringBuilder(processedArgs.size * 16 + template.length)
        var templateStart = 0
        var argIndex = 0
        // Stops when arguments or placeholders run out; e.g. formatTemplate("%s-%s", "x") gives
        // "x-%s", with the unmatched placeholder kept as text.
        while (argIndex < processedArgs.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            result.append(template, templateStart, placeholderStart)
            result.append(processedArgs[argIndex])
            templateStart = placeholderStart + 2
            argIndex++
        }
        result.append(template, templateStart, template.length)
        // Leftover arguments go in brackets, e.g. formatTemplate("a %s", 1, 2, 3) gives "a 1 [2,
        // 3]".
        if (argIndex < processedArgs.size) {
            result.append(" [")
            result.append(processedArgs[argIndex])
            for (i in argIndex + 1 until processedArgs.size) {
                result.append(", ")
                result.append(processedArgs[i])
            }
            result.append(']')
        }
        return result.toString()
    }

    @JvmStatic
    fun getScanList(): ArrayList<*> {
        // Returns HomeActivity's shared list itself, not a copy, so changes made through it show
        // up in HomeActivity.
        return HomeActivity.arraylist_scan
    }

    @JvmStatic
    fun getBssidList(): ArrayList<String> {
        // Like getScanList, hands out HomeActivity's shared BSSID list itself.
        return HomeActivity.arraylist_bssid
    }

}
