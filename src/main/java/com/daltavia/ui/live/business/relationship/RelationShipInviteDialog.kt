/*
 * The relation invite (route /live/relation_ship, arguments target_id and nickname): lists the
 * bosom-friend gifts that the member can give the target (LiveQuadeLioViewModel's bosom-bind list)
 * for the room it is shown in; a tapped gift sends the bind request with that gift
 * (BindRelationWithGiftLambda), and once the server takes it the dialog closes.
 */
package com.daltavia.ui.live.business.relationship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.quadelio.BindRelationWithGiftLambda
import app.live.quadelio.LiveQuadeLioViewModel
import com.daltavia.ui.gift.adapter.GiftListAdapter
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.widget.RepeatClickView
import com.daltavia.ui.me.bean.Member
import gift.GiftClickListener
import kotlinx.coroutines.launch
import live.room.RoomTypeKeys
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import quadelio.GiftSceneParams
import router.Router
import toast.ToastUtil

/**
 * Router.inject in onCreateView fills targetId and nickname, so both are read only after that
 * call.
 */
class RelationShipInviteDialog : DialogFragment() {

    /** Set from the route's arguments by RelationShipInviteDialogInjection. */
    var targetId: String? = null
    /**
     * May stay null; the title then falls back to targetId, and an empty string if that is null
     * too.
     */
    var nickname: String? = null

    val viewModel: LiveQuadeLioViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    private lateinit var adapter: GiftListAdapter
    private lateinit var emptyView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come before the title line below, which reads nickname and targetId.
        Router.inject(this)
        val root = inflater.inflate(R.layout.relation_invite_item_dialog, container, false)
        root.requireViewById<TextView>(R.id.relation_invite_title).text = "送 ${nickname ?: targetId.orEmpty()} 一份挚友礼物，邀请TA结为挚友"
        emptyView = root.requireViewById(R.id.relation_invite_empty)
        // Starts with an empty list; the bosom-gift collector in onViewCreated swaps in the real
        // gifts.
        adapter = GiftListAdapter(inflater.context, ArrayList(), "live_room", 0, 0)
        adapter.setListener(object : GiftClickListener {
            override fun onGiftClick(gift: Gift, position: Int, repeatClickView: RepeatClickView?) {
                // Each tap launches its own send in the view's lifecycle scope, so it is cancelled
                // with the view.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.BindRelationWithGiftLambda(gift) }
            }
        })
        root.requireViewById<RecyclerView>(R.id.relation_invite_gifts).apply {
            layoutManager = GridLayoutManager(inflater.context, 4)
            // The qualifier is needed because inside apply a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@RelationShipInviteDialog.adapter
        }
        root.requireViewById<View>(R.id.relation_invite_close).setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val target = targetId
        // Without a target the dialog closes before any scene, selection or gift request is set.
        if (target.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val room = liveRoomViewModel.currentRoom
        // Room fields that are missing become empty strings, and widgetChatRoomId stays null.
        viewModel.sceneFlow.value = GiftSceneParams(
            roomId = room?.roomId?.toString() ?: "", roomMode = room?.mode?.toString() ?: "",
            sceneId = room?.liveId?.toString() ?: "", sourcePage = "live_room", isLiveScene = true,
            authorId = liveRoomViewModel.presenter().id, widgetChatRoomId = room?.imRoomId,
        )
        // The selection is a one-element list holding the target, with the name from the route.
        viewModel.selectMemberSingle.value = listOf(Member().apply { member_id = target; this.nickname = this@RelationShipInviteDialog.nickname })
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewModel.bosomBindGiftFlow.collect {
                // The emitted value itself is unused; each emission re-reads tabGifts under
                // BOSOM_FRIENDS, and a missing key shows the empty view.
                val gifts = viewModel.tabGifts.value[RoomTypeKeys.BOSOM_FRIENDS].orEmpty()
                // A fresh copy, so the adapter never shares the view model's list.
                adapter.gifts = ArrayList(gifts)
                adapter.notifyDataSetChanged()
                emptyView.visibility = if (gifts.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            viewModel.selfSendDialogEvent.collect { sent ->
                if (sent) {
                    ToastUtil.show("挚友邀请已发送")
                    dismissAllowingStateLoss()
                }
            }
        }
        // Both collectors are launched before this load, so the gift list that comes back reaches
        // them.
        viewModel.loadBosomBindGiftList(target)
    }
}
