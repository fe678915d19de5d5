/*
 * Saves and reads back a single sync result entity, which may be null.
 */
package app.message.dao

import com.obrovan.data.message.db.table.SyncResultEntity

interface SyncResultDao {

    fun saveSyncResult(result: SyncResultEntity)

    fun getSyncResult(): SyncResultEntity?

    fun query(): SyncResultEntity? = getSyncResult()
}
