/*
 * Holds the state behind the message-input tools bar: first-pay text and icon, the gift list and
 * the result of sending one gift. Each is kept in a private MutableStateFlow and exposed
 * read-only. The load methods launch in viewModelScope and push what MsgInputToolsRepo returns
 * into these flows. Sending a rose goes through showRoseConfirm, which either asks first through a
 * CustomHintDialog or calls postSingleGift at once. postSingleGift sends through the repo and
 * records an ActionTracker event.
 */
package belnelia

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftResponse
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.PreferenceUtils
import com.daltavia.view.common.CustomHintDialog
import gift.result.GiftConsumeParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import me.daltavia.R
import zj.SensorsTracker
import util.StringUtils
import tracker.ActionTracker

class MsgInputToolsViewModel(private val msgInputToolsRepo: MsgInputToolsRepo) : ViewModel() {

    /**
     * Kept across calls so that a dialog already on screen is reused rather than stacked. It is
     * created again only when none is showing.
     */
    private var hintDialog: CustomHintDialog? = null

    // 首充文本
    private val _firstPayText = MutableStateFlow("")
    val firstPayText = _firstPayText.asStateFlow()

    // 首充图标
    private val _firstPayIcon = MutableStateFlow<String?>(null)
    val firstPayIcon = _firstPayIcon.asStateFlow()

    /**
     * Last gift list delivered by the repo callback; null until the first load completes.
     */
    private val _giftResponse = MutableStateFlow<GiftResponse?>(null)
    val giftResponse = _giftResponse.asStateFlow()

    /**
     * Latest successful single-gift send; a null result from the repo leaves the previous value in
     * place.
     */
    private val _singleGiftResult = MutableStateFlow<GiftConsumeParams?>(null)
    val singleGiftResult = _singleGiftResult.asStateFlow()

    /**
     * 加载首充文案
     */
    fun loadFirstPayText() {
        viewModelScope.launch {
            // A null text is dropped, so the flow keeps its previous value, which starts as an
            // empty string.
            msgInputToolsRepo.fetchFirstPayText()?.let { _firstPayText.emit(it) }
        }
    }

    /**
     * 加载首充图标
     */
    fun loadFirstPayIcon(isPk: Boolean) {
        viewModelScope.launch {
            // Unlike the text, a null icon is emitted too, replacing any earlier icon.
            msgInputToolsRepo.fetchFirstPayIcon(isPk).let { _firstPayIcon.emit(it) }
        }
    }

    fun loadGifts(forceUpdate: Boolean, scene: String?) {
        viewModelScope.launch {
            // Each time the repo invokes the callback, it overwrites the flow value, so the last
            // delivered response wins.
            msgInputToolsRepo.fetchGifts(forceUpdate, scene) {
                _giftResponse.value = it
            }
        }
    }


    /**
     * 采用二次确认的方式赠送礼物
     */
    fun showRoseConfirm(context: Context,
                        pkLiveRoom: PkLiveRoom?,
                        giftResponse: GiftResponse?,
                        member: V2Member?) {
        val rose = giftResponse?.rose

        // Does nothing, without any feedback, unless there is a room id, a member with an id and a
        // rose in the gift response.
        if (StringUtils.isEmpty(pkLiveRoom?.room_id) ||
            member == null ||
            StringUtils.isEmpty(member.id) ||
            rose == null) {
            return
        }

        if (hintDialog?.isShowing != true) {
            hintDialog = CustomHintDialog(context, object : CustomHintDialog.CustomHintDialogCallback {
                override fun onPositiveBtnClick(dialog: CustomHintDialog) {
                    // Confirming stores the checkbox state under the same key that is passed to
                    // showSpendRosesDialog below, then sends the rose.
                    PreferenceUtils.saveBoolean(context,
                        "no_show_spend_gift_dialog",
                        hintDialog?.getCheckBox()?.isChecked ?: false)
                    //发送玫瑰
                    postSingleGift(pkLiveRoom, member, rose)
                }

                // Cancelling sends nothing; it only records a click event for the rose button with
                // success set to false.
                override fun onNegativeBtnClick(dialog: CustomHintDialog) {
                    member?.let {
                        SensorsTracker.trackEvent("mutual_click_template",
                            SensorsModel.build()
                                .mutual_click_type("点击")
                                .mutual_object_type("member")
                                .mutual_click_refer_page(SensorsTracker.getCurrentPage())
                                .element_content("玫瑰_直播室底部")
                                .mutual_click_is_success(false)
                                .mutual_object_ID(member.id)
                                .mutual_object_status(member.onlineState))
                    }
                }
            }, true)
            releaseDialogOnDestroy(context)
        }

        // The rose price is formatted into the confirmation text.
        val content = context.getString(R.string.send_rose_confirm_content, rose.price)
        // The return value decides whether sending has to wait for the positive button.
        val showDialog: Boolean? = hintDialog?.showSpendRosesDialog(
            content, true,
            "no_show_spend_gift_dialog")

        // 不显示二次确认,直接赠送
        if (showDialog == null || showDialog == false) {
            // A null or false result means no confirmation is pending, so the rose is sent
            // straight away. A true result leaves sending to onPositiveBtnClick.
            postSingleGift(pkLiveRoom, member, rose)
        }
    }

    private fun releaseDialogOnDestroy(context: Context) {
        val dialog = hintDialog
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (hintDialog === dialog) hintDialog = null
                }
            }
        })
    }

    /**
     * 赠送单个礼物
     */
    fun postSingleGift(pkLiveRoom: PkLiveRoom?, member: V2Member, gift: Gift) {
        // The send runs asynchronously, and only a non-null result is published.
        viewModelScope.launch {
            msgInputToolsRepo.sendSingleGift(pkLiveRoom, member, gift)?.let {
                _singleGiftResult.value = it
            }
        }

        // Recorded right after the launch, before the send finishes, so it logs every attempt
        // whatever the outcome. Missing room fields are written as the string "null" because
        // toString is called on nullable values.
        ActionTracker.getTracker().track("/feature/gift/send") {
            put("gift_id", gift.gift_id.toString())
            put("gift_name", gift.name)
            put("target_id", member.member_id.toString())
            put("recom_id", pkLiveRoom?.recom_id.toString())
            put("live_id", pkLiveRoom?.live_id.toString())
            put("scene_id", pkLiveRoom?.let { PkLiveRoomUtils.getSceneId(it) }.toString())
            put("page_from", pkLiveRoom?.let { PkLiveRoomUtils.getPageFrom(it) }.toString())
            put("from_source", "msg_input_tools_view_send_single_gift")
        }
    }
}
