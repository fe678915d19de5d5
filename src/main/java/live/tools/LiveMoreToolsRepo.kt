/*
 * Suspend actions for report upload, room closing and all-mic switching; mic success is signalled
 * through resultFlow rather than through return values.
 */
package live.tools

import kotlinx.coroutines.flow.Flow

interface LiveMoreToolsRepo {
    suspend fun submitReport( path: String)

    suspend fun closeRoom( roomId: String)

    val resultFlow: Flow<Boolean>

    /**
     * operate all mics
     * @param roomId is the room that would perform operation
     */
    suspend fun operateAllMic( roomId: String, mode: String, scene: String, liveId: String, status: Int)
}
