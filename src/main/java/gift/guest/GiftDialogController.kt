/*
 * Schedules the guest-side gift prompt of a video room and sends the gift chosen in it. showDialog
 * starts the prompt's countdown (reset restarts a running one); when it runs out the contract opens
 * its gift panel (showSendGiftDialog). sendGift sends through SendGiftPresenter as a video-room gift,
 * and the finished send goes back to the contract.
 */
package gift.guest

import android.os.Handler
import android.os.Looper
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftSendPage

class GiftDialogController(private val contract: GuestSendGiftContract, api: GiftSendApi) : GuestGiftView {

    private val sender: GiftSender = SendGiftPresenter(this, api)
    private val handler = Handler(Looper.getMainLooper())
    private var pending = false
    private val showPrompt = Runnable {
        pending = false
        contract.showSendGiftDialog()
    }

    /** Starts the prompt's countdown; a running one goes on unless reset. */
    fun showDialog(reset: Boolean) {
        if (pending && !reset) return
        notifyButtonWithChanged(reset, PROMPT_DELAY_MILLIS)
    }

    fun hasPendingDialog(): Boolean = pending

    fun destroy() {
        handler.removeCallbacks(showPrompt)
        pending = false
    }

    fun sendGift(giftId: String, sceneId: String?, target: LiveMember?, referEventName: String?, recom_id: String?) =
        sender.sendGift(giftId, sceneId ?: "", target, VIDEO_ROOM, VIDEO_ROOM, referEventName, recom_id, null, null)

    override fun notifyViewWithSendGift(data: GiftConsumeRecord?) = contract.notifyViewWithSendGift(data)

    /** (Re)starts the countdown: the prompt opens countdownTime milliseconds from now. */
    override fun notifyButtonWithChanged(reset: Boolean, countdownTime: Long) {
        handler.removeCallbacks(showPrompt)
        pending = true
        handler.postDelayed(showPrompt, countdownTime)
    }

    companion object {
        /** The guest is prompted a minute after a gift target appears. */
        private const val PROMPT_DELAY_MILLIS = 60_000L
        private val VIDEO_ROOM = GiftSendPage.VIDEO_ROOM.pageName
    }
}
