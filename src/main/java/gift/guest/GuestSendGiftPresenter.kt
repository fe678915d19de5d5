/*
 * Drives the guest-side gift prompt in a live room. If the current member is the room's presenter,
 * it shows a cupid hint dialog that closes itself after a countdown. Otherwise it picks a gift
 * target, lets GiftDialogController schedule the prompt, and opens VideoSendGiftDialog when
 * showSendGiftDialog is called. The target field must be set by showDialogWithCheck or
 * onTargetChanged before the panel opens, because the panel and onGiftSelected both read it.
 * sentMemberIds keeps a member from being prompted twice. hasSentGift and cupidConfirmed tell the
 * dismiss listeners whether to track a cancel click.
 */
package gift.guest

import android.content.Context
import android.content.DialogInterface
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getDefaultGiftTarget
import com.daltavia.model.ext.getPageTitle
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.widget.view.VideoSendGiftDialog
import com.daltavia.utils.ConfigHolder
import gift.result.GiftConsumeParams
import java.util.concurrent.TimeUnit
import logging.Logger2
import me.daltavia.R
import util.StringUtils
import zj.SensorsTracker
import io.reactivex.rxjava3.core.Observable
import common.NetworkUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 礼物面板的业务逻辑操作。
 */
class GuestSendGiftPresenter(
    private val context: Context?,
    private val injectedConfiguration: V3Configuration?,
) : GuestSendGiftContract {

    private val tag = GuestSendGiftPresenter::class.java.simpleName
    private var room: VideoRoom? = null
    private var target: LiveMember? = null
    private var configuration: V3Configuration? = null
    /**
     * Set when a send completes and read by the panel's dismiss listener, so a dismiss after a
     * successful send is not tracked as a cancel; it is reset on every dismiss.
     */
    private var hasSentGift = false
    /**
     * Set by the cupid dialog's button, so its dismiss listener tracks "取消" only when the dialog
     * closed without confirmation, for example on timeout.
     */
    private var cupidConfirmed = false
    /**
     * Only one countdown is kept, because onCountdownSubscribed cancels the previous one before
     * storing the new one.
     */
    private var countdownSubscription: Disposable? = null
    /**
     * Built on the first showCupidDialog call and reused afterwards; later calls only attach the
     * dismiss listener again and show it.
     */
    private var cupidHintDialog: CustomTextHintDialog? = null
    private var sendGiftDialog: VideoSendGiftDialog? = null

    /**
     * 礼物弹窗控制器。
     */
    private val giftDialogController = GiftDialogController(this, GiftApiSender())

    /**
     * 已经赠送过礼物的对象集合。
     */
    private val sentMemberIds = arrayListOf<String>()
    /**
     * Captured once when the presenter is constructed, so later member checks use this snapshot.
     */
    private val currentMember = ExtCurrentMember.mine(context)

    /**
     * hasSentGift must be set before dismissDialog, because the dismiss listener reads it to
     * decide whether to track a cancel.
     */
    override fun notifyViewWithSendGift(data: GiftConsumeRecord?) {
        Logger2.d(tag,"GuestSendGift -> notifyViewWithSendGift :: giftName = ${data?.gift?.name}")
        hasSentGift = true
        dismissDialog()
        // A missing target becomes an empty member id instead of null in the posted
        // GiftConsumeParams.
        val memberId = data?.target?.member_id ?: ""
        EventBusManager.post(GiftConsumeParams(memberId, data, null))
    }

    /**
     * Does not close an open panel or cupid dialog; it stops the controller and forgets the target
     * and sent ids, so members who were gifted can be prompted again.
     */
    override fun destroy() {
        Logger2.d(tag,"GuestSendGift -> destroyTime ::")
        giftDialogController.destroy()
        target = null
        sentMemberIds.clear()
    }

    override fun showDialogWithCheck(reset: Boolean) {
        Logger2.d(tag,"GuestSendGift -> showDialogWithCheck :: reset = $reset")
        when {
            // 当前用户是月老，则弹出提示框。
            currentMember.id != null && currentMember.id == room?.presenterId -> {
                showCupidDialog()
            }

            // 否则检查赠送对象，弹出要礼弹窗。
            else -> {
                // This local shadows the field, which still holds the previous target, so the
                // branch below can detect a change of target.
                val target = room?.getDefaultGiftTarget(currentMember.id)
                Logger2.d(
                    tag,
                    "GuestSendGift -> showDialogWithCheck :: target nickname = ${target?.nickname}, mCurrTarget nickname = ${this.target?.nickname}"
                )
                when {
                    target == null || StringUtils.isEmpty(target.member_id) -> {
                        destroy()
                    }

                    // 已经给该嘉宾赠送过礼物
                    sentMemberIds.contains(target.member_id) -> {
                        giftDialogController.destroy()
                        this.target = null
                    }

                    // 弹出礼物弹窗。
                    else -> {
                        // The prompt restarts when reset is requested or when the target changed:
                        // previous A and new B give showDialog(true), while no previous target
                        // gives showDialog(reset). The field is updated only afterwards, so the
                        // comparison sees the old value.
                        giftDialogController.showDialog(reset || (this.target != null && this.target?.member_id != target.member_id))
                        this.target = target
                    }
                }
            }
        }
    }

    override fun showSendGiftDialog() {
        Logger2.d(tag,"GuestSendGift -> showSendGiftDialog ::")
        when {
            // Does nothing when offline or when the panel is already showing, so repeated calls
            // never stack panels.
            NetworkUtils.isNetworkConnected(context).not() -> {}
            sendGiftDialog?.isShowing == true -> {}
            else -> {
                val configuration = getConfiguration()
                // Throws if the presenter was built with a null context; a chosen gift comes back
                // through onGiftSelected.
                sendGiftDialog = VideoSendGiftDialog(context!!, target, configuration, this::onGiftSelected)
                    .also { dialog ->
                        dialog.setOnDismissListener { di ->
                            onSendGiftDialogDismiss(di)
                        }
                    }
                sendGiftDialog?.show()
                // The member counts as sent as soon as the panel opens, not when a gift goes out,
                // so the same member is not prompted again.
                target?.member_id?.let { id -> sentMemberIds.add(id) }
                trackPopupExpose(false)
            }
        }
    }

    override fun onTargetChanged(target: LiveMember?, isSendGift: Boolean) {
        Logger2.d(
            tag,
            "GuestSendGift -> notifyTimeWithTargetChanged :: isSendGift = $isSendGift, target nickname = ${target?.nickname}"
        )
        when {
            // A missing target still restarts the controller, and the field takes that empty
            // value.
            target == null || StringUtils.isEmpty(target.member_id) -> {
                this.target = target
                giftDialogController.showDialog(true)
            }

            // 赠送后就增加这个ID到已赠送集合里，并取消礼物弹窗
            isSendGift -> {
                // The list accepts duplicate ids; it is only ever queried with contains.
                sentMemberIds.add(target.member_id)
                // The controller is torn down only when the gift went to the member currently
                // being prompted; a gift to anyone else only marks that member as sent.
                if (this.target?.member_id == target.member_id) {
                    this.target = null
                    giftDialogController.destroy()
                }
            }

            // 已经赠送过该用户礼物，不再进行弹窗逻辑
            sentMemberIds.contains(target.member_id) -> {}

            // 已有正在执行的弹窗逻辑，不开启新的弹窗逻辑
            giftDialogController.hasPendingDialog() && target.member_id == this.target?.member_id -> {}

            else -> {
                this.target = target
                giftDialogController.showDialog(true)
            }
        }
    }

    /**
     * 取消月老弹窗倒计时任务
     */
    private fun cancelCupidCountdown() {
        Logger2.d(tag, "BackgroundEffect -> destroyCupidDialogDismissCountdown ::")
        // Disposes only while not yet disposed, and clears the field either way, so a second call
        // does nothing.
        countdownSubscription?.takeIf { subscription -> subscription.isDisposed.not() }?.dispose()
        countdownSubscription = null
    }

    /**
     * 关闭礼物面板弹窗。
     */
    override fun dismissDialog() {
        Logger2.d(tag,"GuestSendGift -> dismissDialog ::")
        // Dismissing runs onSendGiftDialogDismiss, which clears the target and tracks a cancel
        // unless hasSentGift is set.
        if (sendGiftDialog?.isShowing == true) {
            sendGiftDialog?.dismiss()
        }
    }

    /**
     * 弹窗类型。
     */
    private fun getPopupType(isCupid: Boolean) = if (isCupid) {
        // A null room counts as not audio, so it gives the video variant.
        if (room?.isAudioBlindDate == true) "语音专属要礼弹窗-红娘端" else "三方视频专属要礼弹窗-红娘端"
    } else {
        if (room?.isAudioBlindDate == true) "语音专属要礼弹窗-用户端" else "三方视频专属要礼弹窗-用户端"
    }

    /**
     * 应用全局配置项。
     */
    private fun getConfiguration(): V3Configuration? {
        // Resolved lazily: the injected value is preferred, otherwise ConfigHolder. If both are
        // null, the field stays null and the lookup is retried on the next call.
        if (configuration == null) {
            configuration = injectedConfiguration ?: ConfigHolder.getV3Configuration()
        }
        return configuration
    }

    /**
     * 埋点-弹窗点击。
     */
    private fun trackPopupClick(isCupid: Boolean, buttonContent: String) {
        // Cupid popups are centred and the user gift panel sits at the bottom; trackPopupExpose
        // uses the same mapping.
        val position = if (isCupid) "center" else "bottom"
        val model = SensorsModel.build()
            .common_popup_position(position)
            .common_popup_type(getPopupType(isCupid))
            .common_popup_button_content(buttonContent)
        SensorsTracker.track("common_popup_click", model.title(room?.getPageTitle()))
    }

    /**
     * 埋点-弹窗曝光。
     */
    private fun trackPopupExpose(isCupid: Boolean) {
        val position = if (isCupid) "center" else "bottom"
        val model = SensorsModel.build()
            .common_popup_position(position)
            .common_popup_type(getPopupType(isCupid))
        SensorsTracker.track("common_popup_expose", model.title(room?.getPageTitle()))
    }

    /**
     * 展示月老弹窗。
     */
    private fun showCupidDialog() {
        Logger2.d(tag, "GuestSendGift -> showCupidDialog ::")
        // When offline, the dialog is not shown, no countdown starts and nothing is tracked.
        if (NetworkUtils.isNetworkConnected(context).not()) return

        var text = context!!.getString(R.string.give_gift_cupid_audio_hint)
        getConfiguration()?.let { configuration ->
            configuration.exclusive_send_gift_guidance?.let { guidance ->
                when {
                    // Modes 1 and 2 are each gated by their own flag; for example, mode 2 with
                    // cupid_can_show_alert_audio = 0 returns without showing anything. Otherwise a
                    // non-empty cupid_alert_text replaces the default text.
                    room?.mode == 1 && guidance.cupid_can_show_alert_private != 1 -> return
                    room?.mode == 2 && guidance.cupid_can_show_alert_audio != 1 -> return
                    !StringUtils.isEmpty(guidance.cupid_alert_text) -> text = guidance.cupid_alert_text!!
                }
            }
        }
        if (cupidHintDialog == null) {
            cupidHintDialog = CustomTextHintDialog(context!!).setTitleText(context!!.getString(R.string.give_gift_cupid_title))
                .setContentText(text)
                .setSingleBtText(context!!.getString(R.string.give_gift_cupid_hint))
                .setCancelabelTouchOutside(false)
                .setOnClickListener(object : CustomTextHintDialog.OnPositiveClickListener {
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        cupidConfirmed = true
                        trackPopupClick(true, "我知道了")
                    }
                })
        }
        // The listener is attached on every call, including when the dialog is reused.
        cupidHintDialog?.setOnDismissListener { di ->
            onCupidDialogDismiss(di)
        }
        // The countdown and exposure tracking start only if the dialog was not already showing, so
        // repeated calls do not restart the timer.
        cupidHintDialog?.takeIf { dialog -> !dialog.isShowing }?.let { dialog ->
            dialog.show()
            startCupidDialogDismissCountdown()
            trackPopupExpose(true)
        }
    }

    /**
     * 开启 [duration] 后关闭月老端弹窗的定时器。
     */
    private fun startCupidDialogDismissCountdown(duration: Long = 5) {
        cancelCupidCountdown()
        Logger2.d(tag, "BackgroundEffect -> startCupidDialogDismissCountdown :: duration = $duration")
        // The subscription handle goes to onCountdownSubscribed, and each emitted value goes to
        // dismissCupidDialogOnTick together with duration.
        Observable.intervalRange(0, duration + 1, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { subscription ->
                onCountdownSubscribed(subscription)
            }.subscribe {
                dismissCupidDialogOnTick(duration, it)
            }
    }

    private fun dismissCupidDialogOnTick(duration: Long, it: Long) {
        Logger2.d(tag, "BackgroundEffect -> startCupidDialogDismissCountdown :: it = $it")
        when {
            // Values below duration are ignored. With duration 5, values 0 to 4 do nothing and 5
            // dismisses a showing dialog, whose dismiss listener then cancels the countdown.
            it < duration -> {}

            cupidHintDialog?.takeIf { dialog -> dialog.isShowing } != null -> {
                cupidHintDialog?.dismiss()
            }
        }
    }

    /**
     * Rx java countdown subscribed.
     */
    private fun onCountdownSubscribed(subscription: Disposable) {
        cancelCupidCountdown()
        countdownSubscription = subscription
    }

    /**
     * Dialog dismiss listener - cupid dialog.
     */
    private fun onCupidDialogDismiss(di: DialogInterface) {
        // Any dismissal (button, timeout or code) stops the countdown. The flag is reset so the
        // next show starts unconfirmed.
        cancelCupidCountdown()
        if (!cupidConfirmed) {
            val buttonContent = "取消"
            trackPopupClick(true, buttonContent)
        }
        cupidConfirmed = false
    }

    /**
     * Dialog dismiss listener - gift panel.
     */
    private fun onSendGiftDialogDismiss(di: DialogInterface) {
        // The member id is already in sentMemberIds from showSendGiftDialog, so clearing the
        // target ends the prompt for that member.
        target = null
        if (!hasSentGift) {
            trackPopupClick(false, "取消")
        }
        hasSentGift = false
    }

    /**
     * Dialog - gift selected listener
     */
    private fun onGiftSelected(gift: Gift?) {
        // A null gift is sent as id "0".
        val giftId = gift?.id ?: 0
        // Sends to the current target in the current room; referEventName marks this as the
        // user-side prompt.
        giftDialogController.sendGift(
            giftId.toString(),
            room?.room_id,
            target,
            referEventName = "用户端要礼弹窗",
            recom_id = room?.recom_id
        )
        // Tracked as soon as the send is requested, whether or not it succeeds.
        trackPopupClick(false, "立即送出")
    }
}
