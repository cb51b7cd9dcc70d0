/*
 * Callback that reports an action string for the row at a given position.
 */
package app.ui.adapters

interface PingEditListener {
    fun onAction(position: Int, action: String)
}
