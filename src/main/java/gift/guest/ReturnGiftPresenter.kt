/*
 * Schedules the return-gift popup when a gift message arrives in a room the current member does
 * not host. A message must first pass the checker. The popup is then scheduled only after the
 * countdown has finished, and any dialog still showing is dismissed first. The popup is created on
 * a Handler after a 3 second delay; cancelPending drops that pending work, and dismissWinFragment
 * closes the current popup.
 */
package gift.guest

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import app.delegate.ActivityStateChecker
import checks.Checks
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.getdotPage
import com.daltavia.model.ext.isMePresenter
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.gift.widget.ReturnGiftWinFragment
import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.utils.LogUtils2

/**
 * 回礼弹窗
 */
class ReturnGiftPresenter {

    val checker = SendHelloUseCase()

    /**
     * The configured interval is multiplied by 60 * 1000, so a value of 10 gives 600000 ms.
     */
    private var countDown: CountDown =
        CountDown(checker.getConfig().returnGiftWinInterval.toLong() * 60 * 1000)

    private var returnGiftWinFragment: ReturnGiftWinFragment? = null

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the presenter
     * must be built on a thread that has one.
     */
    private val handler: Handler = Handler()
    private var delayMillis = 3000L

    fun cancelPending() {
        handler.removeCallbacksAndMessages(null)
    }

    fun dismissWinFragment() {
        try {
            // Any exception from dismissal is swallowed, so closing never throws to the caller.
            returnGiftWinFragment?.dismissAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 收到送礼消息，满足条件时延迟弹出回礼弹窗
     */
    fun onGiftMsgReceived(
        activity: FragmentActivity?,
        room: Room?,
        customMsg: CustomMsg?,
        sendGiftListener: GiftSendListener
    ) {
        val isMePresenter = Checks.check(
            room?.let {
                it.isMePresenter(
                    ExtCurrentMember.mine(ActivityStateChecker.getAppContext()).id
                )
            } == true)
        if (isMePresenter) {
            return
        }
        if (checker.canHandle(room, customMsg)) {
            val sendGiftPerson: String?
            val member = customMsg?.giftConsumeRecord?.member
            // sendGiftPerson only feeds the log line below: it is "not exist" without a member,
            // and the nickname otherwise.
            sendGiftPerson = if (member == null) {
                "not exist"
            } else {
                if (countDown.isFinished()) {
                    val isShowing = returnGiftWinFragment?.dialog?.isShowing == true
                    if (isShowing) returnGiftWinFragment?.dismissAllowingStateLoss()
                    handler?.postDelayed(Runnable {
                        returnGiftWinFragment = ReturnGiftWinFragment.newInstance(
                            activity,
                            member, room?.room_id, SceneAliasName.Audio.sceneAlias, room?.recom_id
                                ?: "", dotPage = room?.getdotPage(), listener = sendGiftListener
                        )
                    }, delayMillis)
                }
                member?.nickname
            }
            LogUtils2.log(TAG, "showWin : seven_angel , send_gift_person = $sendGiftPerson")
        }
    }

    /** SevenRoomPresenter2's name for onGiftMsgReceived. */
    fun onReceiveGift(activity: FragmentActivity?, room: Room?, customMsg: CustomMsg?, sendGiftListener: GiftSendListener) =
        onGiftMsgReceived(activity, room, customMsg, sendGiftListener)

    companion object {
        private const val TAG: String = "ReturnGiftPresenter"
    }
}
