/*
 * Single-method callback that passes the implementer one integer position.
 */
package callbacks

interface LanguageCallback {
    fun onLanguageSelecetd(position: Int)
}
