/*
 * Declares access to stored speed tests: a live list, an insert and a batch delete.
 */
package app.db.schema

import kotlinx.coroutines.flow.Flow

interface ConnectedDevicesModule {
    val allSpeedTests: Flow<List<SpeedTest>>

    suspend fun insert(entry: SpeedTest)

    suspend fun deleteEntries(entries: List<SpeedTest>)
}
