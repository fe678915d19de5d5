package datasource.cdn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ktv.JsonUtil
import ktv.RtcState

/**
 * Observable CDN stream state, with commands to start, clear or reset it.
 */
interface CdnDataSource {
    val state: Flow<JsonUtil>
    suspend fun startCdn(url: String)
    suspend fun clear()
    suspend fun resetState()

    /**
     * The same state as the live room reads it: an active stream is RtcState.Cdn (its url, the
     * speaking uids, first frame shown, failed); idle or reset is RtcState.Idle.
     */
    fun getCdnStateFlow(): Flow<RtcState> = state.map {
        when (it) {
            is JsonUtil.Active -> RtcState.Cdn(it.url, it.speaking, isFirstFrame = it.timeout, isError = it.isError)
            else -> RtcState.Idle
        }
    }
}
