/*
 * Rebuilds the in-memory song code list from the Room song_code table and then reports
 * initialization as complete. Every row is read through a raw query into an InternalSongCode. The
 * rows pass through Wz.sae.sdb, and the result replaces SongCodeStore.songCodes under its lock
 * before onInitializeResult fires.
 */
package io.agora.mccex

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import io.agora.logging.LogManager
import io.agora.mccex.constants.MccExState
import io.agora.mccex.constants.MccExStateReason
import java.util.concurrent.CopyOnWriteArrayList

internal fun MccExService.loadSongCodesFromDb() {
    val songCodeDao = DatabaseHolder.database.songCodeDao()
    // Takes no bind arguments; the acquired query object must be released, which the finally block
    // does.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM song_code", 0)
    // Throws if called inside a suspending Room transaction, because this read blocks the calling
    // thread.
    songCodeDao.db.assertNotSuspendingTransaction()
    val cursor = dbQuery(songCodeDao.db, query, false, null)
    val rows = try {
        val songCodeIndex = getColumnIndexOrThrow(cursor, "songCode")
        val timeIndex = getColumnIndexOrThrow(cursor, "time")
        val songIdIndex = getColumnIndexOrThrow(cursor, "songId")
        val jsonOptionIndex = getColumnIndexOrThrow(cursor, "jsonOption")
        val mediaTypeIndex = getColumnIndexOrThrow(cursor, "mediaType")
        val offsetBeginIndex = getColumnIndexOrThrow(cursor, "offsetBegin")
        val offsetEndIndex = getColumnIndexOrThrow(cursor, "offsetEnd")
        val urlTokenIndex = getColumnIndexOrThrow(cursor, "urlToken")
        val lyricOffsetIndex = getColumnIndexOrThrow(cursor, "lyricOffset")
        val songUrlIndex = getColumnIndexOrThrow(cursor, "songUrl")
        // Only the four text columns are checked with isNull, so a missing value there becomes
        // null in the record.
        val list = ArrayList<InternalSongCode>(cursor.count)
        while (cursor.moveToNext()) {
            list.add(
                InternalSongCode(
                    cursor.getLong(songCodeIndex),
                    cursor.getLong(timeIndex),
                    if (cursor.isNull(songIdIndex)) null else cursor.getString(songIdIndex),
                    if (cursor.isNull(jsonOptionIndex)) null else cursor.getString(jsonOptionIndex),
                    cursor.getInt(mediaTypeIndex),
                    cursor.getInt(offsetBeginIndex),
                    cursor.getInt(offsetEndIndex),
                    if (cursor.isNull(urlTokenIndex)) null else cursor.getString(urlTokenIndex),
                    cursor.getInt(lyricOffsetIndex),
                    if (cursor.isNull(songUrlIndex)) null else cursor.getString(songUrlIndex),
                )
            )
        }
        list
    } finally {
        cursor.close()
        query.release()
    }

    // A new list is assigned rather than the old one being mutated, so code still iterating the
    // previous list keeps its own snapshot.
    synchronized(SongCodeStore.lock) {
        SongCodeStore.songCodes = CopyOnWriteArrayList(Wz.sae.sdb(rows))
    }

    LogManager.instance().debug("MccExService", "YSD initialize success")
    // Reached only after the store is replaced; an exception above skips this callback.
    eventHandler?.onInitializeResult(
        MccExState.INITIALIZE_STATE_COMPLETED,
        MccExStateReason.STATE_REASON_OK
    )
}
