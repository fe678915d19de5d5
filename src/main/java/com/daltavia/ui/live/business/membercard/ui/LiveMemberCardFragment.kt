/*
 * The member card page of a live room (route /live/live_member_card), over the room's member card
 * view model (live.membercard.LiveMemberCardViewModel on the RoomApi repository). Args: target_id,
 * room_id, from (the opening page), recom_id. It shows the member's name and the relation button's
 * label; the relation button sends a friend request; the presenter or a room manager looking at
 * another member also sees gag and kick-out, and the presenter "邀请上麦" for a member on an audio
 * seat (LiveMemberCardViewModel2). A kick-out the server allows removes the member from the room's
 * chat room, and the card closes once a gag, kick-out or mic invite is done.
 */
package com.daltavia.ui.live.business.membercard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.liveroom.service.LiveRoomHolder
import com.daltavia.ui.live.base.view.GagDialog
import kotlinx.coroutines.launch
import ktv.ChatRoomInfo
import live.membercard.LiveMemberCardViewModel
import live.membercard.LiveMemberCardViewModel2
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.LiveMemberCardBinding

class LiveMemberCardFragment : DialogFragment() {

    lateinit var binding: LiveMemberCardBinding
        private set

    val viewModel: LiveMemberCardViewModel by viewModel()

    /** The card's mic invite. */
    val micViewModel: LiveMemberCardViewModel2 by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveMemberCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val targetId = args.getString(TARGET_ID) ?: return dismissAllowingStateLoss()
        binding.gagButton.visibility = View.GONE
        binding.kickoutButton.visibility = View.GONE
        binding.followButton.setOnClickListener {
            viewModel.requestAddFriend(PAGE_TITLE, args.getString(RECOM_ID)) { binding.followButton.text = "已申请" }
        }
        binding.gagButton.setOnClickListener {
            GagDialog(requireContext()).setGagListener(object : GagDialog.GagListener {
                override fun onGagSelected(value: Int) = viewModel.markChatRoomTempMute(value)
            }).show()
        }
        binding.kickoutButton.setOnClickListener { viewModel.requestKickout() }
        binding.inviteMicButton.setOnClickListener {
            LiveRoomHolder.getLiveRoom()?.let { micViewModel.sendInvite(it, targetId) }
        }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.getMemberStateFlow().collect { binding.nickname.text = it.nickname } }
        scope.launch {
            viewModel.getRelationshipStateFlow().collect {
                binding.relation.text = it.buttonText
                binding.followButton.visibility = if (it.showFollow()) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            viewModel.getStateFlowOf().collect {
                val manager = if (it.memberStatus == 1) View.VISIBLE else View.GONE
                binding.gagButton.visibility = if (it.gagStatus == 0) View.GONE else manager
                binding.kickoutButton.visibility = manager
                binding.inviteMicButton.visibility = if (it.showMicInviteBtn) View.VISIBLE else View.GONE
            }
        }
        // The server allows the kick-out: remove the member from the room's chat room.
        scope.launch { viewModel.getKickoutStateFlow().collect { viewModel.realKickout() } }
        scope.launch { viewModel.getTempMuteSharedFlow().collect { dismissAllowingStateLoss() } }
        scope.launch { micViewModel.inviteFlow.collect { if (it) dismissAllowingStateLoss() } }
        if (savedInstanceState == null) {
            viewModel.setRoomId(args.getString(ROOM_ID))
            viewModel.setLiveMembers(LiveRoomHolder.getSeats())
            LiveRoomHolder.getPresenter()?.let { viewModel.setPresenter(ChatRoomInfo(it.id)) }
            viewModel.init(targetId, args.getString(FROM), args.getString(ROOM_ID), args.getString(RECOM_ID))
        }
    }

    companion object {
        const val TARGET_ID = "target_id"
        const val ROOM_ID = "room_id"
        const val FROM = "from"
        const val RECOM_ID = "recom_id"
        private const val PAGE_TITLE = "直播间资料卡"
    }
}
