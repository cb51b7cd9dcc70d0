// Stand-in for Guava's Strings.lenientFormat and an empty-string helper.
package text

fun String.Companion.emptyString() = ""

fun formatMessage(template: String?, vararg args: Any?): String = String.format(template.toString(), *args)
