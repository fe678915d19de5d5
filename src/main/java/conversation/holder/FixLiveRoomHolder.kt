/*
 * Renders the pinned live-room recommendation row in the conversation list and turns a tap into a
 * room entry plus several tracking events. bind styles the wave, avatar background and status
 * badge by whether controlMsg.exp_id is 2 (exclusive) or anything else (public), then calls
 * refreshLiveStatus. handlePayload reuses refreshLiveStatus so the "liveStatus" and "mLabelShow"
 * payloads redraw only the live badge and label icons. A tap reads the holder's current
 * conversation and routes to a PK room or a video room depending on controlMsg.mode. For video
 * rooms, RoomEnterCallBack keeps the holder, so a successful lookup opens the room and a failure
 * posts a refresh event.
 */
package conversation.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.conversation.ui.BaseConversationViewHolder
import app.delegate.AppDelegate
import app.relation2.MessageConverter
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bean.ActionEvent
import com.daltavia.ui.message.bean.ConversationUIBean
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LiveStatusStyler
import com.daltavia.event.EventBusManager
import image.ImageSource
import image.loadImage
import image.loadImageUrl
import live.gift.scene.LiveRoomRouter
import live.gift.scene.LoggerProvider
import liveenter.LiveEnterType
import screen.dpToPx
import zj.SensorsTracker
import me.daltavia.R
import me.daltavia.databinding.UiLayoutItemConversationFixLiveRoomBinding

/**
 * 固定直播推荐位
 */
class FixLiveRoomHolder(mBinding: UiLayoutItemConversationFixLiveRoomBinding) : BaseConversationViewHolder(mBinding.root) {

    private val TAG = FixLiveRoomHolder::class.java.simpleName

    /**
     * Wave color for the exclusive case; pinkColor below is used for every other case.
     */
    private val purpleColor = Color.parseColor("#875FD5")
    private val pinkColor = Color.parseColor("#FD7EC5")

    /**
     * One styler per holder, reused on every refreshLiveStatus call.
     */
    private val liveStatusRenderer = LiveStatusStyler()

    var binding: UiLayoutItemConversationFixLiveRoomBinding = mBinding

    /**
     * The listener is attached once per holder; onItemClick reads the base class's conversation
     * when the tap happens rather than capturing data here.
     */
    init {
        binding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    @RecordCost
    override fun bind(data: ConversationUIBean) {
        // A null controlMsg or exp_id counts as public, since only an exact 2 selects the
        // exclusive branch.
        val isExclusive = data.controlMsg?.exp_id == 2 // 是否为专属直播
        val memberUiBean = data.memberUiBean
        // 根据实验选择不同的底
        val avatarBg = if (isExclusive) {
            binding.viewWave.setColor(purpleColor)
            R.drawable.bg_fix_live_avatar_exclusive
        } else {
            binding.viewWave.setColor(pinkColor)
            R.drawable.bg_fix_live_avatar_public
        }
        // The wave is restarted on every bind, after its color has been set for this item.
        binding.viewWave.start()
        binding.layoutAvatarBg.loadImage(avatarBg, source = ImageSource.MEM)
        binding.svgLiveStatus.setSvg("live_status_white_new.svga")
        binding.layoutStatus.setBackgroundResource(
            if (isExclusive) R.drawable.bg_fix_live_status_exclusive else R.drawable.bg_fix_live_status_public
        )

        // 显示信息
        val info = "${memberUiBean?.age}岁 | ${memberUiBean?.mLocation}"
        binding.tvInfo.text = info
        LoggerProvider.logger.i(TAG, "bind :: info = $info")

        // 显示直播状态
        refreshLiveStatus(data)
    }

    /**
     * Returns true only for the two payloads it handles, both of which go through
     * refreshLiveStatus; any other payload returns false, meaning it was not consumed here.
     */
    override fun handlePayload(data: ConversationUIBean, payload: Any?): Boolean {
        if (payload == "liveStatus" || payload == "mLabelShow") {
            refreshLiveStatus(data)
            return true
        }
        return false
    }

    private fun refreshLiveStatus(data: ConversationUIBean) {
        // Only items whose extra_type is exactly "RecommendInfo" get labels and live-status
        // styling; for any other type this method changes nothing, and the badge keeps what bind
        // set.
        if (data.extra_type == "RecommendInfo") {
            renderLabels(data)

            val status = data.liveStatus
            // The static avatar background is hidden and rlAvatarBg shown, and rlAvatarBg is then
            // passed to the styler as the status background view; no inspection layout is passed.
            binding.layoutAvatarBg.visibility = View.GONE
            binding.rlAvatarBg.visibility = View.VISIBLE
            val context = binding.root.context
            liveStatusRenderer.render(
                liveStatus = status,
                context = context,
                tvLiveStatus = binding.tvLiveStatus,
                svgLiveStatus = binding.svgLiveStatus,
                viewLiveStatusBg = binding.rlAvatarBg,
                layoutInspection = null,
                layoutStatus = binding.layoutStatus
            )
        }
    }

    /**
     * Rebuilds the icon labels in llTags from the ids in mLabelShow. Ids below 10000 are ignored
     * both when adding and when removing, so untagged children or children with smaller tags stay
     * in place. Removal runs first, so repeated calls do not stack duplicate icons.
     */
    fun renderLabels(data: ConversationUIBean) {
        // Configured tags are keyed by tag_id, with a null id keyed as 0; a missing configuration
        // gives an empty map, so no icon is added.
        val labels = ConfigHolder.configuration?.conversation_user_tag?.associateBy { it.tag_id ?: 0 } ?: mapOf()
        // For mLabelShow [3, 10001, 10002], only 10001 and 10002 remain; a null list adds nothing
        // but still clears the old icons.
        val labelShow = data.mLabelShow?.filter { it >= 10000 }
        // 移除已有的标签view
        binding.llTags.children
            .filter { it.tag != null && ((it.tag as? Int) ?: 0) >= 10000 }
            .toList()
            .forEach { binding.llTags.removeView(it) }
        // Each id with a complete config entry gets its own ImageView, tagged with the id so the
        // next call can find and remove it; ids with no entry or an incomplete one are skipped.
        labelShow?.forEach { tag ->
            val label = labels[tag]
            if (label?.isComplete() == true) {
                val child = ImageView(binding.root.context)
                // label.width sets both dimensions in dp, so the icon is square; a null width
                // gives a 0 by 0 view.
                val lp = LinearLayout.LayoutParams((label.width ?: 0).dpToPx(), (label.width ?: 0).dpToPx())
                lp.marginStart = 4.dpToPx()
                child.layoutParams = lp
                child.tag = tag
                binding.llTags.addView(child)
                child.loadImageUrl(label.url)
            }
        }

    }

    /**
     * 发送刷新事件
     */
    private fun postRefreshEvent() {
        // Posts an ActionEvent with mAction 5 on the event bus; RoomEnterCallBack calls this when
        // a video-room entry fails or errors.
        val event = ActionEvent().apply {
            mAction = 5
        }
        EventBusManager.post(event)
    }

    @SensorsDataInstrumented
    private fun onItemClick(view: View?) {
        // 如果 conversation 为 null
        val mData = conversation ?: run {
            // With no bound conversation, the click is only reported to the auto-tracker and
            // nothing else happens.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val conversation = mData.mConversation

        // 开始进房
        LiveEnterType.record(LiveEnterType.LiveEnterTypeValue.CHAT_LIST_RECOMMEND.value)
        val controlMsg = mData.controlMsg
        val expId = controlMsg?.exp_id
        val roomId = controlMsg?.room_id.toString()
        val member = conversation?.otherSideMember()?.toV2Member()

        // 神策埋点, 专属直播的 type 为 member
        if (expId != 2) {
            // Any exp_id other than 2, including null, is tracked as public with an empty object
            // type.
            trackMutualClick("消息固定位_公开", "")
        } else {
            trackMutualClick("消息固定位_专属", "member")
        }

        // 优先使用对方成员的 recom_id
        val recomId = member?.recom_id.takeIf { it.isNullOrEmpty().not() } ?: mData.recom_id

        // recomId above falls back to the item's own recom_id when the member's is null or empty.
        // Modes 110, 111 and 113 enter a PK room built from roomId alone, with no recomId or
        // callback. Every other mode, including null, goes through LiveRouter with an ext that
        // carries the member, recomId, list position and a RoomEnterCallBack.
        when (controlMsg?.mode) {
            110,
            111,
            113 -> {
                LiveRoomRouter.enterLiveRoom(
                    AppDelegate.getApplicationContext(),
                    PkLiveRoom().apply { setRoom_id(roomId) },
                    VideoRoomExt.build()
                        .setPkRoomType(LiveStatus.SceneType.PK_ROOM.value)
                )
            }
            else -> {
                // The callback gets the same member and recomId, so it can build an equivalent ext
                // once the room loads.
                val ext = VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CHAT_LIST.value)
                    .setFromWho(member?.nickname ?: "")
                    .setFromWhoID(member?.id ?: "")
                    .setFromSource(5)
                    .setRecomId(recomId)
                    .setFromType("消息")
                    .setLiveRoomEnterIndex(absoluteAdapterPosition)
                    .setCallBack(RoomEnterCallBack(this, member, recomId))
                LiveRouter.enterRoom(
                    context = AppDelegate.getApplicationContext(),
                    roomId = roomId,
                    ext = ext
                )
            }
        }

        // 神策埋点, 直播间推荐位点击
        trackRoomExposure("直播间推荐位",
            recomId ?: "",
            absoluteAdapterPosition,
            controlMsg?.cupid_id.toString()
        )

        // 扩展的有关该会话的埋点上报参数
        val params = MessageConverter.buildParams(mData, absoluteAdapterPosition)

        // trackRoomExposure above runs for both routes, with cupid_id as the object id; the
        // message click is then reported with params built from the item and its adapter position.
        MessageConverter.trackMessageClick(
            conversation = mData.mConversation,
            eventName = "message_click",
            params = params,
            haveRecomId = true
        )

        // The auto-track call runs last on the normal path and also on the early return, so every
        // tap is reported exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 埋点 -> 神策 -> 交互点击事件
     */
    fun trackMutualClick(str: String, type: String) {
        // Sends mutual_click_template with the given element content and object type; the object
        // status is always "online".
        SensorsTracker.trackEvent(
            "mutual_click_template",
            SensorsModel.build()
                .mutual_click_type("点击")
                .mutual_click_refer_page(SensorsTracker.referPage())
                .element_content(str)
                .mutual_object_type(type)
                .mutual_object_status("online")
        )
    }


    /**
     * 神策埋点 -> 推荐位进房
     */
    private fun trackRoomExposure(elementContent: String, recomId: String, position: Int, userId: String) {
        // Uses the same event name as trackMutualClick but also sets title, object ID, recom_id
        // and module_index; position is sent as its decimal string.
        SensorsTracker.trackEvent(
            "mutual_click_template",
            SensorsModel.build()
                .title("消息")
                .mutual_click_type("点击")
                .mutual_click_refer_page(SensorsTracker.referPage())
                .mutual_object_type("消息页_消息列表")
                .mutual_object_ID(userId)
                .recom_id(recomId)
                .element_content(elementContent)
                .module_index(position.toString())
        )
    }

    /**
     * Keeps the holder, member and recomId captured at tap time. onSuccess reads the holder's
     * context and absoluteAdapterPosition when it fires, not when the tap happened.
     */
    class RoomEnterCallBack(
        private val holder: FixLiveRoomHolder,
        private val member: V2Member?,
        private val recomId: String?
    ) : VideoRoomExt.CallBack {

        override fun onSuccess(videoRoom: VideoRoom, videoRoomExt: VideoRoomExt?) {
            val context = holder.binding.root.context
            // A new ext is built instead of reusing videoRoomExt; it matches the tap-time ext but
            // carries no callback.
            val ext = VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CHAT_LIST.value)
                .setFromWho(member?.nickname ?: "")
                .setFromWhoID(member?.id ?: "")
                .setFromSource(5)
                .setRecomId(recomId)
                .setFromType("消息")
                .setLiveRoomEnterIndex(holder.absoluteAdapterPosition)
            LiveRouter.enterVideoRoom(
                context = context,
                room = videoRoom,
                ext = ext
            )
        }

        /**
         * Both failure paths only post the refresh event; no room is entered.
         */
        override fun onFailure(t: Throwable?) {
            holder.postRefreshEvent()
        }

        override fun onError(videoRoom: VideoRoom?) {
            holder.postRefreshEvent()
        }
    }
}
