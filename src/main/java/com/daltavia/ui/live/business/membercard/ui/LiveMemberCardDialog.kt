/*
 * The member card of a live room (route /live/live_info_card): shows a member's name, guest info
 * and relation, and lets a manager gag or kick the member out. Args: target_id, room_id, live_id,
 * room_type. The view model's flows reach the card through the loaders and collectors beside it.
 */
package com.daltavia.ui.live.business.membercard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.daltavia.ui.live.base.view.GagDialog
import com.daltavia.ui.live.video.bean.ExtInfoBean
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pay.AliPayRepository
import ui.binding.LiveMemberCardBinding

class LiveMemberCardDialog : DialogFragment() {

    /**
     * Set in onCreateView. Reading it before then throws, because the property is lateinit.
     */
    lateinit var binding: LiveMemberCardBinding
        private set

    /**
     * Scoped to this dialog, so it outlives a recreation of the view. That is why load runs only
     * on a fresh start.
     */
    val viewModel: LiveMemberCardViewModel by viewModels()

    /** The room's own view model, shared with the room screen that shows the card. */
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    /** The member shown, once loaded. */
    var member: V2Member? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveMemberCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gagButton.setOnClickListener {
            GagDialog(requireContext()).setGagListener(GagActionListener(this)).show()
        }
        // kickoutMember does nothing while the target id is null. It emits on the kick-out flow
        // only after the server answers successfully.
        binding.kickoutButton.setOnClickListener { viewModel.kickoutMember() }
        // Each loader below runs in the view's lifecycle scope, so its collecting stops when the
        // view is destroyed.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { with(MemberLoader(this@LiveMemberCardDialog)) { invoke() } }
        scope.launch { with(GuestDataLoader(this@LiveMemberCardDialog)) { invoke() } }
        scope.launch { with(RelationshipLoader(this@LiveMemberCardDialog)) { invoke() } }
        scope.launch { with(PermissionLoader(this@LiveMemberCardDialog)) { invoke() } }
        scope.launch { with(ProgressLoader(this@LiveMemberCardDialog)) { invoke() } }
        // The dismiss and kick-out flows have no replay, so an emission made while nothing
        // collects is lost.
        scope.launch { with(DismissLoader(this@LiveMemberCardDialog)) { invoke() } }
        scope.launch { with(KickoutLoader(this@LiveMemberCardDialog)) { invoke() } }
        scope.launch { with(MemberListLoader(this@LiveMemberCardDialog)) { invoke() } }
        // After a recreation the view model keeps its state and its StateFlows replay their latest
        // values to the new collectors, so nothing is reloaded.
        if (savedInstanceState == null) {
            // With no arguments the ids are null and the room type is 0. load then stores them and
            // makes no request, because the target id is empty.
            val args = arguments ?: Bundle()
            viewModel.load(
                args.getString(TARGET_ID), args.getString(ROOM_ID), args.getString(LIVE_ID), args.getInt(ROOM_TYPE)
            )
        }
    }

    /**
     * False when no dialog has been created yet or it is hidden.
     */
    fun isDialogShowing(): Boolean = dialog?.isShowing == true

    fun refreshView(member: V2Member) {
        binding.nickname.text = member.nickname
    }

    fun setGuestData(bean: ExtInfoBean) {
        binding.info.visibility = View.VISIBLE
    }

    /**
     * A follow or friend relation both count as following. The button then reads 已关注 and is
     * disabled, so no second follow is sent.
     */
    fun setFollowButton(status: RelationshipStatus) {
        val following = status.checkRelation(RelationshipStatus.Relation.FOLLOW) ||
            status.checkRelation(RelationshipStatus.Relation.FRIEND)
        binding.followButton.text = if (following) "已关注" else "关注"
        binding.followButton.isEnabled = !following
    }

    fun setRelationshipStatus(status: RelationshipStatus) {
        // Only a friend relation shows text. Any other relation clears the label.
        binding.relation.text = if (status.checkRelation(RelationshipStatus.Relation.FRIEND)) "好友" else ""
    }

    /** A permission granted by the room shows the manager buttons. */
    fun handlePermissionBtn(permission: AliPayRepository?) {
        // A null permission, which is the view model's starting value, leaves the buttons as the
        // layout has them.
        if (permission == null) return
        binding.gagButton.visibility = View.VISIBLE
        binding.kickoutButton.visibility = View.VISIBLE
    }

    /** The member was removed from the room: say so and close the card. */
    fun kickout() {
        // With no context, because the dialog is detached, no toast is shown.
        context?.let { Toast.makeText(it, "已踢出房间", Toast.LENGTH_SHORT).show() }
        // Dismisses only a dialog that is showing.
        if (isDialogShowing()) dismiss()
    }

    companion object {
        /**
         * These keys are written by show and read back in onViewCreated.
         */
        const val TARGET_ID = "target_id"
        const val ROOM_ID = "room_id"
        const val LIVE_ID = "live_id"
        const val ROOM_TYPE = "room_type"

        /**
         * JvmStatic lets Java code call this as a static method.
         */
        @JvmStatic
        fun show(fm: FragmentManager, targetId: String?, roomId: String?, liveId: String?, roomType: Int): LiveMemberCardDialog =
            LiveMemberCardDialog().apply {
                // The arguments are set before show, so onViewCreated can read them. The fragment
                // manager keeps them across a recreation.
                arguments = Bundle().apply {
                    putString(TARGET_ID, targetId)
                    putString(ROOM_ID, roomId)
                    putString(LIVE_ID, liveId)
                    putInt(ROOM_TYPE, roomType)
                }
                // Adds the dialog under this tag and returns the same instance.
                show(fm, "LiveMemberCardDialog")
            }
    }
}
