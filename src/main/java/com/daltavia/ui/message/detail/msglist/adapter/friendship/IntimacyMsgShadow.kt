/*
 * Handles taps on message cards in the chat detail screen. It is subscribed to the event bus only
 * between onCreate and onDestroy. It accepts card click events of one action type that are aimed
 * at the current chat partner, then dispatches them by card type. Depending on the type, it posts
 * analytics and tracking, opens a web page or route, or posts a bus event asking another part of
 * the screen to open a panel.
 */
package com.daltavia.ui.message.detail.msglist.adapter.friendship

import app.live.experience.AnalyticsEvent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import bus.EventBus
import card.CardClickEvent
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventOpenMessageQuadeLio
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow
import diary.OpenHeartDiaryEvent
import org.greenrobot.eventbus.Subscribe
import app.route.JumpUtils
import live.gift.scene.LoggerProvider
import member.otherMemberId
import router.Router
import zj.SensorsTracker
import util.StringUtils
import web.UrlOpener

class IntimacyMsgShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host) {

    private val TAG = IntimacyMsgShadow::class.java.simpleName

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Paired with the unregister in onDestroy, which ends delivery of card events for this
        // host.
        EventBus.register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.unregister(this)
    }

    @Subscribe
    fun onReceive(event: CardClickEvent) {
        LoggerProvider.getLogger().i(TAG, "onReceive :: mTargetId = ${event.targetId}, otherMemberId = ${host.otherMemberId}")
        if (event.mType == "action_msg_card_click") {
            LoggerProvider.getLogger().i(TAG, "onReceive :: msg card click...")
            // A card with an empty target id is always handled. Otherwise its id must equal the
            // host's other member id, so a click carrying id A is dropped while chatting with B.
            if (StringUtils.isEmpty(event.targetId)
                || (event.targetId == host.otherMemberId)
            ) {
                msgCardClick(event.cardType, event.linkUrl)
            }
        }
    }

    /**
     * Opens the gift-enabled web view only when JumpUtils returns a non-null URL. A null result is
     * only logged.
     */
    private fun handleWishCardClick() {
        val h5Url = JumpUtils.getSkinH5Url("", "", "", "", "")
        LoggerProvider.getLogger().i(TAG, "handleClickWishCard :: h5Url = $h5Url")
        h5Url?.let {
            JumpUtils.openDetailWebViewWithGift(host, it, -1)
        }
    }

    private fun msgCardClick(cardType: Int?, linkUrl: String?) {
        LoggerProvider.getLogger().i(TAG, "msgCardClick :: cardType  = $cardType")
        // Tracking for types 0, 1 and 2 uses the id from the view model's current conversation,
        // which is null if either is missing. Types 4, 5 and 6 label their tracking with
        // host.otherMemberId instead.
        val conversation = host.mViewModel?.getCurrentConfig()
        val otherMemberId = conversation?.otherSideMember()?.id
        // 按卡片类型分发点击
        when (cardType) {
            0 -> {
                AnalyticsEvent.action("action_three")
                    .withContentId(otherMemberId)
                    .post()
                SensorsTracker.EventTracker.track("mutual_click_template", getSensorsEvents("红娘牵线卡片", otherMemberId))
            }
            2 -> {
                AnalyticsEvent.action("action_1v1_video", extra = "payer_1v1_video_card")
                    .withContentId(otherMemberId)
                    .post()
                SensorsTracker.EventTracker.track("mutual_click_template", getSensorsEvents("1v1视频卡片", otherMemberId))
            }
            1 -> {
                AnalyticsEvent.action("action_1v1_audio")
                    .withContentId(otherMemberId)
                    .post()
                SensorsTracker.EventTracker.track("mutual_click_template", getSensorsEvents("1v1语音卡片", otherMemberId))
            }
            5 -> {
                // With a null or empty link nothing happens, not even tracking.
                if (!linkUrl.isNullOrEmpty()) {
                    LoggerProvider.getLogger().i(TAG, "FriendShipViewHolder linkUrl :: $linkUrl ")
                    // Parsing failures fall back to false. For example, a link ending in
                    // ?web_is_transparent=1 goes to the transparent web view route, while =true or
                    // a missing parameter goes to UrlOpener.
                    val transparent: Boolean = runCatching {
                        Uri.parse(linkUrl).getQueryParameter("web_is_transparent") == "1"
                    }.getOrDefault(false)
                    if (transparent) {
                        Router.build("/webview/transparent")
                            .url("url", linkUrl)
                            .navigate()
                    } else {
                        UrlOpener.open(linkUrl)
                    }
                    SensorsTracker.EventTracker.track(
                        "mutual_click_template",
                        SensorsModel.build()
                            .mutual_object_ID(host.otherMemberId)
                            .mutual_click_type("点击")
                            .mutual_object_type("member")
                            .element_content("牵手旅行")
                    )
                }
            }
            3 -> {
                handleWishCardClick()
            }
            6 -> {
                // The conversation id is null here if there is no current config, and the event is
                // posted anyway.
                EventBusManager.post(EventOpenMessageQuadeLio(conversation?.conversationId))
                SensorsTracker.EventTracker.track(
                    "mutual_click_template",
                    SensorsModel.build()
                        .mutual_object_ID(host.otherMemberId)
                        .mutual_click_type("点击")
                        .mutual_object_type("member")
                        .element_content("打开礼物面板")
                )
            }
            4 -> {
                EventBusManager.post(OpenHeartDiaryEvent(otherMemberId))
                SensorsTracker.EventTracker.track(
                    "mutual_click_template",
                    SensorsModel.build()
                        .mutual_object_ID(host.otherMemberId)
                        .mutual_click_type("点击")
                        .mutual_object_type("member")
                        .element_content("开启心动日记消息")
                )
            }
        }
    }

    /**
     * Shared tracking payload for types 0, 1 and 2: a click on a member object, labelled with the
     * given content and id.
     */
    private fun getSensorsEvents(content: String?, otherMemberId: String?) = SensorsModel.build()
        .mutual_click_type("点击")
        .element_content(content)
        .mutual_object_type("member")
        .mutual_object_ID(otherMemberId)
}
