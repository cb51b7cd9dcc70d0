// Stand-in for Koin's GlobalContext under its obfuscated name (b = the started application, c_4 = its registry).
package W6

class a_2(val c_4: Any?) {
    companion object {
        var b: a_2? = null
    }
}
