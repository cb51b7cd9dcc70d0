// Stand-in for Guava's Strings.lenientFormat (the project's own app.util2.AppUtils.formatTemplate) and an
// empty-string helper.
package text

import app.util2.AppUtils

fun String.Companion.emptyString() = ""

fun formatMessage(template: String?, vararg args: Any?): String = AppUtils.formatTemplate(template.toString(), *args)
