/*
 * The fast-video work of a screen's view model: app.viewmodel.FastVideoViewModel listens on the event
 * bus for invites and cancels and fetches rooms; this helper hands it the owner's LiveData for the room,
 * the invites and the API results, asks for the room or reports the answer, and releases it with the owner.
 */
package fastvideo

import androidx.lifecycle.MutableLiveData
import app.viewmodel.FastVideoViewModel
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.message.bean.v2.event.EventFastVideo

class FastVideoHelper {
    private val model = FastVideoViewModel()

    fun setRoomLiveData(liveData: MutableLiveData<VideoRoom>) {
        model.roomLiveData = liveData
    }

    /** The invites and their cancels both reach the owner's one LiveData (the event's type tells them apart). */
    fun setInviteLiveData(liveData: MutableLiveData<EventFastVideo>) {
        model.inviteLiveData = liveData
        model.cancelLiveData = liveData
    }

    fun setResultLiveData(liveData: MutableLiveData<ApiResult>) {
        model.resultLiveData = liveData
    }

    fun fetchRoom(targetId: String) = model.fetchRoom(targetId)

    fun fetchResult(targetId: String) = model.fetchResult(targetId)

    fun release() = model.release()
}
