/*
 * Adds an EMPTY property and an empty() function on the String companion, both returning an empty
 * string.
 */
package extensions

val String.Companion.EMPTY get() = ""

fun String.Companion.empty() = ""
