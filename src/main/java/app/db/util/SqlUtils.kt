/*
 * Exposes Room's FTS sync-trigger dropping as a static call for Java callers.
 */
package app.db.util

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase

object SqlUtils {
    @JvmStatic
    fun prepare(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)
}
