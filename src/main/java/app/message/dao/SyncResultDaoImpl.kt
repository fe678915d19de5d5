/*
 * SyncResultDao over the database's one-row sync_result table; values go in as query parameters.
 */
package app.message.dao

import androidx.room.RoomDatabase
import com.obrovan.data.message.db.table.SyncResultEntity

class SyncResultDaoImpl(private val database: RoomDatabase) : SyncResultDao {

    /**
     * Writes the id and first columns, replacing a row it conflicts with.
     */
    override fun saveSyncResult(result: SyncResultEntity) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO sync_result (id, first) VALUES (?, ?)",
            arrayOf<Any>(result.id, result.first)
        )
    }

    /**
     * Reads the first row through the readable database. Returns null when the table is empty.
     */
    override fun getSyncResult(): SyncResultEntity? {
        database.openHelper.readableDatabase
            .query("SELECT id, first FROM sync_result LIMIT 1")
            .use { cursor ->
                if (!cursor.moveToFirst()) return null
                // Column 0 is id and column 1 is first, matching the SELECT order.
                return SyncResultEntity(cursor.getInt(0), cursor.getInt(1))
            }
    }
}
