/*
 * A paging-3 source over a LIMIT/OFFSET query: each page runs load(limit, offset) on the calling
 * thread of the pager. It invalidates itself when Room reports a change to one of the given
 * tables, so the pager reloads.
 */
package app.message.dao

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

class SqlPagingSource<V : Any>(
    private val database: RoomDatabase,
    tables: Array<String>,
    private val query: (limit: Int, offset: Int) -> List<V>
) : PagingSource<Int, V>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addWeakObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    override fun getRefreshKey(state: PagingState<Int, V>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, V> {
        val offset = params.key ?: 0
        val rows = query(params.loadSize, offset)
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size
        )
    }
}
