/*
 * Delegates every SupportSQLiteDatabase call to the wrapped database and adds execSql as an alias
 * for execSQL.
 */
package app.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

class SqlDatabase(database: SupportSQLiteDatabase) : SupportSQLiteDatabase by database {
    fun execSql(sql: String) = execSQL(sql)
}
