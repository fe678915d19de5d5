package datasource.cdn

import kotlinx.coroutines.flow.Flow
import ktv.JsonUtil

/**
 * Observable CDN stream state, with commands to start, clear or reset it.
 */
interface CdnDataSource {
    val state: Flow<JsonUtil>
    suspend fun startCdn(url: String)
    suspend fun clear()
    suspend fun resetState()
}
