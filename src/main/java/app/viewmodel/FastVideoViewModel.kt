/*
 * Routes fast-video events and request results into LiveData fields that the owner must assign,
 * since they start null and are used with ?. calls. init passes the instance to the event bus
 * (register), and release unregisters it after disposeRequest, so release should pair with each
 * construction. Requests go through TrackParamsBuilder.request, and failures go to errorHandler.
 */
package app.viewmodel

import JC.sl_2
import androidx.lifecycle.sz_2
import android.annotation.SuppressLint
import app.chat.message.TrackParamsBuilder
import app.eventbus.VersionedLiveData
import app.relation2.JsonUtil
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.message.bean.v2.event.EventBlock
import com.daltavia.ui.message.bean.v2.event.EventFastVideo
import wz.sa_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class FastVideoViewModel : ApiViewModel() {
    companion object


    var disposable: sa_2? = null

    private var repository = TrackParamsBuilder()

    var inviteLiveData: sz_2<EventFastVideo>? = null

    var cancelLiveData: sz_2<EventFastVideo>? = null

    var roomLiveData: sz_2<VideoRoom>? = null

    var blockLiveData: sz_2<Boolean>? = null

    val countSubject = VersionedLiveData<Int>()

    init {
        EventBusManager.getEventBus().register(this)
    }

    @sl_2
    fun onReceiveBlock(event: EventBlock) {
        blockLiveData?.postValue(event.block)
    }

    @sl_2
    fun onReceiveVideo(event: EventFastVideo?) {
        // Type 1 goes to inviteLiveData and type 2 to cancelLiveData. Any other type, or a null
        // event, is dropped.
        if (event?.type == 1) {
            inviteLiveData?.postValue(event)
        } else if (event?.type == 2) {
            cancelLiveData?.postValue(event)
        }
    }

    fun fetchRoom(targetId: String) {
        // Request code 4; the lambda given to map turns the response into a VideoRoom with Gson
        // before roomLiveData receives it.
        disposable = repository.request(targetId, 4).map {
            JsonUtil.getGson().fromJson(it, VideoRoom::class.java)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            roomLiveData?.postValue(it)
        }, errorHandler)
    }

    fun disposeRequest() {
        // dispose is called only when disposable is set and not yet disposed.
        if (disposable != null && (disposable?.isDisposed == false)) {
            disposable?.dispose()
        }
    }

    fun release() {
        disposeRequest()
        EventBusManager.getEventBus().unregister(this)
    }

    fun fetchResult(targetId: String) {
        // Request code 5; the success lambda is empty, so only a failure has an effect, through
        // errorHandler. It is not kept in disposable, so a release right after still lets the
        // answer reach the server.
        repository.request(targetId, 5).observeOn(AndroidSchedulers.mainThread()).subscribe({

        }, errorHandler)
    }
}
