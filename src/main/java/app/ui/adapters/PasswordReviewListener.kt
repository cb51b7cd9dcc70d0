/*
 * Callback that receives the current selection as a list of PasswordManager entries.
 */
package app.ui.adapters

import app.db.schema.PasswordManager

interface PasswordReviewListener {
    fun updateSelection(list: ArrayList<PasswordManager>)
}
