/*
 * One video seat of a live room (route /live/live_video_view): the seat's mic state, speaking mark,
 * single gifts, add-friend button and the daily contribution badge of the seated member, whose name
 * it shows. The room page hands it its seat (showSeat); its view model (ConfigManager) turns the
 * room's data and IM messages into the flows that the collectors and receivers beside it hand to
 * the handle* methods here. Args: from_game.
 */
package com.daltavia.ui.live.business.videoview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.PreferenceUtils
import kotlinx.coroutines.launch
import com.obrovan.data.live.bean.LiveRoom
import ktv.Member2
import ktv.MicSeat2
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import stage.PrivateRoomUiViewModel

class LiveRtcVideoFragment : Fragment() {

    val viewModel: ConfigManager by viewModel()

    val privateRoomUiViewModel: PrivateRoomUiViewModel by activityViewModels()

    /** The signed-in member watching the seat. */
    val currentMember: CurrentMember?
        get() = context?.let { ExtCurrentMember.mine(it) }

    val v3Configuration: V3Configuration?
        get() = PreferenceUtils.getV3Configuration(context)

    /** The last mic UI marks of the seat (e.g. birthday). */
    var micUiStatus: Map<String, Any> = emptyMap()
        private set

    private var name: TextView? = null
    private var micOff: TextView? = null
    private var speaking: View? = null
    private var contribution: TextView? = null
    private var gift: TextView? = null
    private var addFriend: TextView? = null
    private val hideSpeaking = Runnable { speaking?.visibility = View.GONE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.live_video_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        name = view.findViewById(R.id.video_seat_name)
        micOff = view.findViewById(R.id.video_seat_mic_off)
        speaking = view.findViewById(R.id.video_seat_speaking)
        contribution = view.findViewById(R.id.video_seat_contribution)
        gift = view.findViewById(R.id.video_seat_gift)
        addFriend = view.findViewById(R.id.video_seat_add_friend)
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { MicStatusCollector(this@LiveRtcVideoFragment).collect() }
        scope.launch { MicUiStatusCollector(this@LiveRtcVideoFragment).collect() }
        scope.launch { SpeakEffectCollector(this@LiveRtcVideoFragment).collect() }
        scope.launch { SpeakerStateCollector(this@LiveRtcVideoFragment).collect() }
        scope.launch { SingleGiftCollector(this@LiveRtcVideoFragment).collect() }
        scope.launch { AddFriendBtnCollector(this@LiveRtcVideoFragment).collect() }
        scope.launch { DailyContributionCollector(this@LiveRtcVideoFragment).collect() }
    }

    override fun onDestroyView() {
        view?.removeCallbacks(hideSpeaking)
        super.onDestroyView()
    }

    /** The seat of room this view shows (bound once; a later member of the seat replaces the shown one). */
    fun showSeat(room: LiveRoom?, presenter: Member2?, seat: MicSeat2) {
        if (viewModel.room == null) viewModel.bind(room, presenter, seat, false)
        else viewModel.rtcMember = seat
        name?.text = seat.member.nickname.ifEmpty { seat.member.id }.ifEmpty { "空麦位" }
        handleMicStatus(if (seat.member.id.isNotEmpty() && !seat.seatInfo.muted) 1 else 0)
    }

    fun isGame(): Boolean = arguments?.getBoolean(FROM_GAME) == true

    fun isMePresenter(): Boolean {
        val me = currentMember?.id ?: return false
        return me == viewModel.presenter?.id
    }

    /** 1 = the seat's mic is open; anything else shows the closed-mic mark. */
    fun handleMicStatus(status: Int) {
        micOff?.visibility = if (status == 1) View.GONE else View.VISIBLE
    }

    fun handleMicUIStatus(status: Map<String, Any>) {
        micUiStatus = status
    }

    fun showSpeakEffect() {
        val v = speaking ?: return
        v.visibility = View.VISIBLE
        v.removeCallbacks(hideSpeaking)
        v.postDelayed(hideSpeaking, SPEAK_EFFECT_MS)
    }

    fun handleSingleGift(value: Gift) {
        gift?.text = value.name
        gift?.visibility = View.VISIBLE
    }

    /** 1 shows the add-friend button on the seat; other states hide it. */
    fun handleAddFriendBtn(status: Int) {
        addFriend?.visibility = if (status == 1) View.VISIBLE else View.GONE
    }

    fun handleDailyContribution(value: LiveDailyContribution) {
        contribution?.text = value.text.orEmpty()
        contribution?.visibility = View.VISIBLE
    }

    companion object {
        const val FROM_GAME = "from_game"
        private const val SPEAK_EFFECT_MS = 1500L
    }
}
