/*
 * The live room's gift panel (route /live/live_gift), shown by the room page above the bottom bar.
 * It opens for the room's scene (room, mode, live, presenter) and lists the members on the mic as
 * receivers (argument target_id picks the first one, else the presenter); choosing one runs
 * selectedMemberListUpdate, which loads that member's tabs. LiveQuadeLioViewModel loads the board and
 * the tabs (first for the room's members that RoomMemberCollector gathers); a tapped gift is sent to
 * the chosen member, and a sent package gift reloads the package.
 */
package com.daltavia.ui.live.business.gift

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.member.RoomMemberCollector
import app.live.quadelio.LiveQuadeLioViewModel
import app.live.quadelio.selectedMemberListUpdate
import com.daltavia.ui.gift.adapter.GiftListAdapter
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.widget.RepeatClickView
import com.daltavia.ui.me.bean.Member
import gift.GiftClickListener
import kotlinx.coroutines.launch
import ktv.MicSeat2
import live.room.RoomTypeKeys
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import quadelio.GiftSceneParams
import toast.ToastUtil

class LiveGiftFragment : Fragment() {

    val viewModel: LiveQuadeLioViewModel by viewModel()
    val liveRoomViewModel: LiveRoomViewModel by activityViewModel()

    private lateinit var receiversView: LinearLayout
    private lateinit var tabsView: LinearLayout
    private lateinit var roseCountView: TextView
    private lateinit var adapter: GiftListAdapter

    /** The tab shown, and the member chosen (by id). */
    var currentTab: String = RoomTypeKeys.CLASSIC
        private set
    var selectedId: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.live_gift_fragment, container, false)
        receiversView = root.requireViewById(R.id.live_gift_receivers)
        tabsView = root.requireViewById(R.id.live_gift_tabs)
        roseCountView = root.requireViewById(R.id.live_gift_rose_count)
        adapter = GiftListAdapter(inflater.context, ArrayList(), "live_room", 0, 0)
        adapter.setListener(object : GiftClickListener {
            override fun onGiftClick(gift: Gift, position: Int, repeatClickView: RepeatClickView?) {
                sendGift(gift)
            }
        })
        root.requireViewById<RecyclerView>(R.id.live_gift_list).apply {
            layoutManager = GridLayoutManager(inflater.context, 4)
            adapter = this@LiveGiftFragment.adapter
        }
        root.requireViewById<View>(R.id.live_gift_close).setOnClickListener { close() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val room = liveRoomViewModel.currentRoom
        viewModel.sceneFlow.value = GiftSceneParams(
            roomId = room?.roomId?.toString() ?: "", roomMode = room?.mode?.toString() ?: "",
            sceneId = room?.liveId?.toString() ?: "", sourcePage = "live_room", isLiveScene = true,
            authorId = liveRoomViewModel.presenter().id, widgetChatRoomId = room?.imRoomId,
        )
        selectedId = arguments?.getString(ARG_TARGET_ID) ?: liveRoomViewModel.presenter().id
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { liveRoomViewModel.micSeatListFlow().collect { showReceivers(it) } }
        scope.launch { viewModel.tabsFlow.collect { group -> showTabs(group.tabs.map { it.type }) } }
        scope.launch { viewModel.tabGifts.collect { showGifts() } }
        scope.launch { viewModel.boardFlow.collect { roseCountView.text = it?.let { board -> "玫瑰 ${board.rose_count}" } ?: "" } }
        scope.launch {
            viewModel.sendResultFlow.collect { if (it.success) ToastUtil.show("赠送成功") }
        }
        // The panel's tabs are loaded for the room's members the gift can go to (all but the own member).
        viewModel.getAllQuadeLio(RoomMemberCollector.collectAllMembers().filter {
            !it.member_id.isNullOrEmpty() && it.member_id != liveRoomViewModel.selfMember().id
        })
    }

    /** The members on the mic but the own member; the chosen one is marked. */
    private fun showReceivers(seats: List<MicSeat2>) {
        val members = seats.filter { it.member.id.isNotEmpty() && !it.seatInfo.isSelf && it.member.id != liveRoomViewModel.selfMember().id }
        receiversView.removeAllViews()
        members.forEach { seat ->
            receiversView.addView(TextView(requireContext()).apply {
                text = seat.member.nickname.ifEmpty { seat.member.id }
                tag = seat.member.id
                setPadding(12, 6, 12, 6)
                setOnClickListener { select(seat) }
            })
        }
        val chosen = members.firstOrNull { it.member.id == selectedId } ?: members.firstOrNull()
        if (chosen != null && viewModel.spendDialogEvent.replayCache.lastOrNull()?.firstOrNull()?.member_id != chosen.member.id) select(chosen) else markSelected()
    }

    private fun markSelected() {
        for (i in 0 until receiversView.childCount) {
            val item = receiversView.getChildAt(i) as TextView
            item.setTextColor(if (item.tag == selectedId) Color.parseColor("#FFFFD36B") else Color.WHITE)
        }
    }

    private fun select(seat: MicSeat2) {
        selectedId = seat.member.id
        val member = Member().apply {
            member_id = seat.member.id
            nickname = seat.member.nickname
            avatar_url = seat.member.avatar
            sex = seat.member.gender
        }
        markSelected()
        viewLifecycleOwner.lifecycleScope.launch { selectedMemberListUpdate(listOf(member), viewModel, true, true, "live_room") }
    }

    private fun showTabs(types: List<String>) {
        if (types.none { it == currentTab }) currentTab = types.firstOrNull() ?: RoomTypeKeys.CLASSIC
        tabsView.removeAllViews()
        types.forEach { type ->
            tabsView.addView(TextView(requireContext()).apply {
                text = TAB_NAMES[type] ?: type
                setPadding(16, 8, 16, 8)
                setTextColor(if (type == currentTab) Color.parseColor("#FFFFD36B") else Color.LTGRAY)
                setOnClickListener { currentTab = type; showTabs(types); showGifts() }
            })
        }
        showGifts()
    }

    private fun showGifts() {
        adapter.gifts = ArrayList(viewModel.tabGifts.value[currentTab].orEmpty())
        adapter.notifyDataSetChanged()
    }

    /** Sends to the chosen member; the own member (or no member) can't be given a gift. */
    fun sendGift(gift: Gift) {
        if (viewModel.selectedMembers.replayCache.lastOrNull() != true) {
            ToastUtil.show("请选择要送礼的嘉宾")
            return
        }
        viewModel.sendGift(gift, currentTab == RoomTypeKeys.PACKAGE)
    }

    fun close() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val ARG_TARGET_ID = "target_id"
        private val TAB_NAMES = mapOf(
            RoomTypeKeys.CLASSIC to "礼物", RoomTypeKeys.PACKAGE to "背包", RoomTypeKeys.UNLIGHT to "点亮",
            RoomTypeKeys.BOSOM_FRIENDS to "挚友", RoomTypeKeys.BOSOM_CRYSTAL to "水晶", RoomTypeKeys.CP_ANNOUNCE to "官宣",
        )
    }
}
