/*
 * The stage of a family room, the page FamilyRoomFragment puts into its stage area: seat 1 (host),
 * seat 2 (male) and seat 3 (female) with mic icons, speaking state and magic emojis, the relation
 * buttons of seats 2 and 3 (add friend / form CP), the relation line, crystal box popups and, in
 * three-person family rooms, the find-stage countdowns and member-search dialogs; in hall and six-seat
 * rooms the audio mic slots (AudioMicViewModel, HallStageCoroutine). The seat data
 * comes from FamilyRoomStageViewModel (Koin), the room and its messages from the parent page's
 * FamilyRoomViewModel; the collectors beside this file run while the view exists.
 */
package com.daltavia.feature.live.familyroom.stage

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.daltavia.feature.live.familyroom.FamilyRoomViewModel
import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import com.daltavia.feature.live.familyroom.stage.bean.FindStageMember
import com.daltavia.feature.live.familyroom.stage.bean.IMCrystalBoxPopup
import com.daltavia.feature.live.familyroom.stage.bean.MicMemberUiBean
import com.daltavia.feature.live.familyroom.stage.bean.RelationshipButtonBean
import com.obrovan.core.liveroom.ui.chat.utils.RelationLineImgConfig
import image.ImageLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.stage.AudioMicViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FamilyRoomStageFragment : Fragment() {

    companion object {
        const val TAG = "FamilyRoomStageFragment"
    }

    val mViewModel: FamilyRoomStageViewModel by viewModel()
    /** The audio mic slots of hall and six-seat rooms (HallStageCoroutine). */
    val audioMicViewModel: AudioMicViewModel by viewModel()
    val mRoomViewModel: FamilyRoomViewModel by viewModels({ parentFragment ?: this })
    lateinit var mBinding: FamilyRoomStageBinding

    /** Whether the find-stage part (countdowns, status) has been set up for this room. */
    var isInitFindStage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FamilyRoomStageBinding.inflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.maleRelation.setOnClickListener { onRelationClick(mBinding.maleRelation.tag as? RelationshipButtonBean) }
        mBinding.femaleRelation.setOnClickListener { onRelationClick(mBinding.femaleRelation.tag as? RelationshipButtonBean) }
        val fragment = this
        viewLifecycleOwner.lifecycleScope.apply {
            launch { ApplyCPCheckCoroutine(fragment)(this) }
            launch { ApplyFriendCheckCoroutine(fragment)(this) }
            launch { MaleFriendshipCoroutine(fragment)(this) }
            launch { FemaleFriendshipCoroutine(fragment)(this) }
            launch { FindStageCoroutine(fragment)(this) }
            launch { MagicEmojiCoroutine(fragment)(this) }
            launch { SpeakingUiCoroutine(fragment)(this) }
            launch { VisibilityCoroutine(fragment)(this) }
            launch { HallStageCoroutine(fragment)(this) }
            launch { subscribeBestFriend() }
            launch { subscribeCrystalBoxPopup() }
            launch { subscribeFindStageResult() }
            launch { mViewModel.findStageMaleResult.collect(FindStageDialogCollector(fragment)) }
            launch { subscribeFindStageStatus() }
            launch { subscribeRelationLine() }
            launch { subscribeRoomMode() }
            launch { subscribeUpdateRelationLine() }
            launch { bindSeat(0, mViewModel.selfMic) }
            launch { bindSeat(1, mViewModel.micMembers) }
            launch { bindSeat(2, mViewModel.otherMic) }
        }
    }

    private suspend fun bindSeat(index: Int, flow: Flow<MicMemberUiBean?>) {
        flow.collect { bean ->
            mBinding.seatNames[index].text = bean?.nickname ?: "${index + 1}号麦"
            val icon = bean?.micIcon
            val mic = mBinding.seatMics[index]
            when {
                icon.isNullOrEmpty() -> mic.setImageDrawable(null)
                icon.all { it.isDigit() } -> mic.setImageResource(icon.toInt())
                else -> ImageLoader.load(mic, icon)
            }
        }
    }

    /** Add friend (category 0) or form CP (category 1) with the member of that seat. */
    private fun onRelationClick(button: RelationshipButtonBean?) {
        button ?: return
        if (button.category == 1) mViewModel.checkApplyBosomFriend(button.memberId, 1)
        else mViewModel.checkApplyFriend(button.memberId)
    }

    private fun bindRelationButton(view: android.widget.TextView, button: RelationshipButtonBean) {
        view.tag = button
        view.text = button.buttonText
        view.visibility = if (button.showButton || button.showOppositeSexButton) View.VISIBLE else View.GONE
    }

    fun handleMaleFriendship(button: RelationshipButtonBean) = bindRelationButton(mBinding.maleRelation, button)

    fun handleFemaleFriendship(button: RelationshipButtonBean) = bindRelationButton(mBinding.femaleRelation, button)

    /** Already friends (is_friend 1): the add-friend button of that member goes. */
    fun handleApplyFriendCheck(bean: BindFriendCheckBean?) {
        if (bean?.is_friend == 1) hideRelationButtons(0)
    }

    /** Already a CP (bind_status 1): the form-CP button goes. */
    fun handleApplyCPCheck(bean: BindBosomFriendCheckBean?) {
        if (bean?.bind_status == 1) hideRelationButtons(1)
    }

    private fun hideRelationButtons(category: Int) {
        listOf(mBinding.maleRelation, mBinding.femaleRelation).forEach {
            if ((it.tag as? RelationshipButtonBean)?.category == category) it.visibility = View.GONE
        }
    }

    fun handleCrystalBoxPopup(popup: IMCrystalBoxPopup) {
        val context = context ?: return
        AlertDialog.Builder(context).setMessage(popup.content).setPositiveButton("知道了", null).show()
    }

    /** Shows the emoji on the seat of that member. */
    fun handleMagicEmoji(memberId: String, emoji: String) {
        val seats = listOf(mViewModel.selfMic.value, mViewModel.micMembers.value, mViewModel.otherMic.value)
        val index = seats.indexOfFirst { it?.id == memberId }
        if (index < 0) return
        mBinding.seatEmojis[index].apply {
            text = emoji
            visibility = View.VISIBLE
        }
    }

    fun handleRelationLine(lines: List<RelationLineImgConfig>) {
        mBinding.relationLine.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Seats are numbered from 1; an empty effect ends the speaking state. */
    fun handleSpeakingUi(seat: Int, effect: String) {
        mBinding.seatMics.getOrNull(seat - 1)?.isActivated = effect.isNotEmpty()
    }

    /** Starts the find-stage part: the status brings the countdowns. */
    fun initFindStage() {
        mViewModel.getFindStageStatus()
    }

    /** Lists the members found for a seat; confirming greets them all. */
    fun showFindStageDialog(members: List<FindStageMember>, isAuto: Boolean = false) {
        val context = context ?: return
        val ids = members.mapNotNull { it.id }
        AlertDialog.Builder(context)
            .setTitle("邀请上麦")
            .setItems(members.map { it.nickname.orEmpty() }.toTypedArray(), null)
            .setNegativeButton("取消", null)
            .setPositiveButton("打招呼") { _, _ -> mViewModel.sayHelloBatch(ids, isAuto) }
            .show()
    }

    fun showFindStageErrorDialog(error: String) {
        val context = context ?: return
        AlertDialog.Builder(context).setMessage(error).setPositiveButton("知道了", null).show()
    }

    /** A relation line between the two seated members changed: their relation buttons are reset. */
    fun refreshRelationShip(maleId: String?, femaleId: String?) {
        mViewModel.sayHello(maleId)
        mViewModel.sayHello(femaleId)
    }
}
