/*
 * Creates one FastVideoHelper for the ViewModel's lifetime and hands it three LiveData objects,
 * for the room, invite events and API results, which the helper fills and the UI observes.
 */
package app.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.message.bean.v2.event.EventFastVideo
import fastvideo.FastVideoHelper

class FastVideoViewModel : ViewModel() {

    val videoRoom = MutableLiveData<VideoRoom>()
    val fastVideoEvent = MutableLiveData<EventFastVideo>()
    val apiResult = MutableLiveData<ApiResult>()
    var videoHelper: FastVideoHelper? = null

    init {
        videoHelper = FastVideoHelper()
        videoHelper?.setRoomLiveData(videoRoom)
        videoHelper?.setInviteLiveData(fastVideoEvent)
        videoHelper?.setResultLiveData(apiResult)
    }

    /**
     * Releases the helper when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        videoHelper?.release()
    }
}
