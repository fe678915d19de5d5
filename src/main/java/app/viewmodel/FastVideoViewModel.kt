/*
 * Routes fast-video events and request results into LiveData fields that the owner must assign,
 * since they start null and are used with ?. calls. init passes the instance to the event bus
 * (register), and release unregisters it after disposeRequest, so release should pair with each
 * construction. Requests go through TrackParamsBuilder.request, and failures go to errorHandler.
 */
package app.viewmodel

import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.MutableLiveData
import android.annotation.SuppressLint
import app.chat.message.TrackParamsBuilder
import app.eventbus.VersionedLiveData
import app.relation2.JsonUtil
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.message.bean.v2.event.EventBlock
import com.daltavia.ui.message.bean.v2.event.EventFastVideo
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class FastVideoViewModel : ApiViewModel() {
    companion object


    var disposable: Disposable? = null

    private var repository = TrackParamsBuilder()

    var inviteLiveData: MutableLiveData<EventFastVideo>? = null

    var cancelLiveData: MutableLiveData<EventFastVideo>? = null

    var roomLiveData: MutableLiveData<VideoRoom>? = null

    var blockLiveData: MutableLiveData<Boolean>? = null

    val countSubject = VersionedLiveData<Int>()

    init {
        EventBusManager.getEventBus().register(this)
    }

    @Subscribe
    fun onReceiveBlock(event: EventBlock) {
        blockLiveData?.postValue(event.block)
    }

    @Subscribe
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
