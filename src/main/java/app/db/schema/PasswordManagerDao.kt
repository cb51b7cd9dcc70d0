/*
 * Declares access to stored passwords: a live list, an insert, a batch delete, and an update that
 * rewrites every text field of the row with a given id.
 */
package app.db.schema

import kotlinx.coroutines.flow.Flow

interface PasswordManagerDao {
    val allPasswords: Flow<List<PasswordManager>>

    suspend fun insertPassword(entry: PasswordManager)

    suspend fun deleteEntries(entries: List<PasswordManager>)

    suspend fun updatePassword(id: Int, time: String, color: String, title: String, account: String, username: String, password: String, website: String, notes: String)
}
