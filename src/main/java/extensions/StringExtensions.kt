package extensions

fun String.Companion.empty() = ""
