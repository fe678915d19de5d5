/*
 * Shows a presenter-only chat-topic tool in the live room and opens the topic dialog when it is
 * tapped. onInit follows the room state flow and publishes a visible state only when the user is
 * the presenter and the room mode is not an audio blind date. A tap from either view or from
 * onClick goes through checkInviteStatus, which needs a room passed in earlier by setRoom. It
 * fetches a topic for that room's invite status, refreshes the shared dialog and then shows it.
 * The dialog is kept in topicDialog and reused until onDestroy clears it.
 */
package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.video.bean.CupidTopic
import com.daltavia.ui.live.video.bean.CupidTopicAnimEvent
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.widget.view.CupidTopicDialog
import gift.guest.CupidTopicRequests
import kotlinx.coroutines.launch
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import me.daltavia.R
import zj.SensorsTracker

class TopicTool : BasePresenterTool<TopicTool.UiState>() {

    /**
     * Assigned only through setRoom; while it is null, taps do nothing.
     */
    private var room: VideoRoom? = null
    var topicDialog: CupidTopicDialog? = null

    override val toolType: AgreementHighlighter = AgreementHighlighter.TOPIC

    override val toolId: Int = 13

    override fun onInit() {
        viewScope().launch {
            liveRoomViewModel().liveRoomState.collect { room ->
                val videoRoom = VideoRoom().apply {
                    // A null room state yields mode 0, and the temporary VideoRoom exists only to
                    // read isAudioBlindDate for that mode.
                    mode = room?.let { LiveRoomUtils.getRoomMode(it) } ?: 0
                }
                val visible = liveRoomViewModel().isPresenter() && !videoRoom.isAudioBlindDate
                updateState(UiState(visible))
            }
        }
    }

    override fun isVisible(state: UiState): Boolean = state.visible

    fun checkInviteStatus(context: Context) {
        val room = room ?: return
        // Inside the callback the presenter and audio blind date checks run again against the
        // stored room, but showDialog runs either way, so the dialog still opens with its previous
        // topic when the refresh is skipped.
        CupidTopicRequests.fetchCupidTopic(room.inviteStatus) { topic ->
            if (liveRoomViewModel().isPresenter() && !room.isAudioBlindDate) {
                showTopicDialog(topic)
            }
            showDialog(context)
        }
        SensorsTracker.trackClickEvent("互动工具", "红娘话题")
    }

    fun showTopicDialog(cupidTopic: CupidTopic?) {
        if (topicDialog == null) {
            // Built from the host context, which may be null; in that case no dialog exists and no
            // topic is refreshed here.
            topicDialog = host().context?.let { CupidTopicDialog(it) }
        }
        // The callback sends each topic animation request over the event bus, converting its type
        // to Int.
        topicDialog?.refreshTopic(cupidTopic) { type, topicIds, noLoop ->
            EventBusManager.post(CupidTopicAnimEvent(type.toInt(), topicIds, noLoop))
        }
    }

    fun setRoom(room: VideoRoom?) {
        this.room = room
    }

    fun showDialog(context: Context) {
        SensorsTracker.trackClickEvent(SensorsTracker.currentPageTitle(), "红娘话题")
        // A dialog that is already showing is left as it is, so repeated taps do not stack
        // dialogs.
        if (topicDialog?.isShowing == true) return
        if (topicDialog == null) {
            topicDialog = CupidTopicDialog(context)
        }
        topicDialog?.show()
    }

    override fun createNormalView(context: Context): View {
        return buildNormalView(
            context = context,
            iconRes = R.drawable.ic_presenter_tool_topic,
            text = "聊天话题",
        ) {
            checkInviteStatus(context)
        }.apply {
            id = R.id.presenter_tool_topic
        }
    }

    override fun createDisabledView(context: Context): View {
        return buildDisabledView(
            context = context,
            iconRes = R.drawable.ic_presenter_tool_topic_small,
        ) {
            checkInviteStatus(context)
        }.apply {
            id = R.id.presenter_tool_topic_small
        }
    }

    override fun applyVisibility(view: View, state: UiState, scene: ComeFromUtil) {
        view.visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    override fun onClick(context: Context) {
        checkInviteStatus(context)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The reference is dropped before the base cleanup, so a later showDialog or
        // showTopicDialog builds a new dialog.
        topicDialog?.dismiss()
        topicDialog = null
        super.onDestroy(owner)
    }

    data class UiState(
        val visible: Boolean,
    )
}
