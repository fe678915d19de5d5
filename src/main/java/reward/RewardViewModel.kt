/*
 * The backend side of the official authentication (AuthOfficialRepository), bound in
 * PublishModule: reads the state for a scene and posts the page's result. A failed read gives
 * empty data for the scene. Made by ktv.KtvServiceFactory on an API service, it is also the
 * seven-seat room's KTV service: the room's current program, a song cut and closing the KTV.
 */
package reward

import app.auth.official.repository.AuthOfficialRepository
import app.network3.NetworkManager
import com.daltavia.feature.auth.official.bean.AuthOfficialData
import com.daltavia.feature.auth.official.bean.AuthOfficialReult
import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class RewardViewModel(private val ktvApi: app.api.ApiService? = null) : androidx.lifecycle.ViewModel(), AuthOfficialRepository {

    private val ktv: app.api.ApiService get() = ktvApi ?: NetworkManager.instance.createService(app.api.ApiService::class.java)

    /** Closes the room's KTV (POST v3/video_rooms/ktv/close). */
    fun stopProgram(roomId: String?, sceneType: String?, operationType: String?, callback: retrofit2.Callback<com.daltavia.model.net.ApiResult>) =
        ktv.closeKtvRoom(roomId, sceneType, operationType, null).enqueue(callback)

    /** The room's current KTV program (GET v3/video_rooms/ktv/current_ktv). */
    fun loadProgram(roomId: String?, callback: retrofit2.Callback<com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram>) =
        ktv.getCurrentKtvProgram(roomId, null).enqueue(callback)

    /** Cuts to the song songId sung by singerId (POST v3/video_rooms/ktv/cut_song); the new program comes back. */
    fun orderSong(roomId: String?, sceneType: String?, songId: String?, singerId: String?, callback: retrofit2.Callback<com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram>) =
        ktv.cutVideoRoomKtvSong(roomId, sceneType, songId, singerId, null).enqueue(callback)


    interface Api {
        @GET("v3/auths/official")
        fun getAuthInfo(@Query("scene") scene: String): Call<ResponseBaseBean<AuthOfficialData>>

        @POST("v3/auths/official/result")
        fun postAuthResult(@Body data: AuthOfficialReult): Call<ResponseBaseBean<Any>>
    }

    private val api: Api get() = NetworkManager.createService(Api::class.java)

    override suspend fun getAuthInfo(scene: String): AuthOfficialData {
        val body = try {
            api.getAuthInfo(scene).execute().body()
        } catch (e: Exception) {
            null
        }
        return body?.data ?: AuthOfficialData(scene = scene)
    }

    override suspend fun postAuthResult(data: AuthOfficialReult) {
        try {
            api.postAuthResult(data).execute()
        } catch (e: Exception) {
        }
    }

    /**
     * The own user's part in an audio room's mic seats (the place a stage avatar's wreath is shown
     * in): the presenter's seat, a guest mic seat, or the audience. resolve reads it from the own
     * seat; with no own seat it gives the fallback.
     */
    enum class AudioMicRole(val value: String) {
        AUDIO_MIC_PRESENTER("audio_mic_presenter"),
        AUDIO_MIC_GUEST("audio_mic_guest"),
        AUDIO_MIC_AUDIENCE("audio_mic_audience");

        companion object {
            @JvmStatic
            fun resolve(ownSeat: ktv.MicSeat2?, fallback: AudioMicRole): AudioMicRole = when {
                ownSeat == null -> fallback
                ownSeat.seatInfo.isHost -> AUDIO_MIC_PRESENTER
                ownSeat.seatInfo.type.isNotEmpty() && !ownSeat.seatInfo.type.startsWith("audience") -> AUDIO_MIC_GUEST
                else -> AUDIO_MIC_AUDIENCE
            }
        }
    }

    /** The chat background's look from the value services: status 0 none, 1 or 2 a background; dark in night mode. */
    sealed class ThemeState {
        data class Status(val isDarkMode: Boolean, val status: Int) : ThemeState()
    }
}
