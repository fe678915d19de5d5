/*
 * Applies a new gift-recipient selection: it replaces MemberHolder.members, emits a copy plus tab
 * and recommended-gift groups to the view model, and, for exactly one member with single set,
 * loads that member's gift lists. Each emit suspends before the next step, so the steps run in
 * this order. It ends by tracking the selection's member ids and source.
 */
package app.live.quadelio

import com.daltavia.ui.live.business.quadelio.bean.QuadeLioTabState
import com.daltavia.ui.live.business.quadelio.repo.bean.RecommondGift
import com.daltavia.ui.me.bean.Member
import gift2.MemberHolder
import live.room.RoomTypeKeys
import panelstate.ActivityStack
import panelstate.GiftGroup
import panelstate.TabGroup
import tracker.ActionTracker
import member.MemberCheck

suspend fun selectedMemberListUpdate(members: List<Member>, vm: LiveQuadeLioViewModel, single: Boolean, check: Boolean, source: String) {
    gift2.MemberHolder.members.apply {
        clear()
        addAll(members)
    }
    // This is a separate list, so a later clear of MemberHolder.members leaves what
    // spendDialogEvent collectors hold unchanged.
    val snapshot = ArrayList<Member>().apply { addAll(members) }
    vm.spendDialogEvent.emit(snapshot)
    // With two or more members, tabs of unlightType are dropped and both groups are marked
    // Filtered; with zero or one, all visible tabs are kept and marked Visible.
    if (members.size > 1) {
        val tabs = vm.tabStatesFlow.value.filter { it.type != RoomTypeKeys.unlightType && it.isVisible }
        vm.tabsFlow.emit(TabGroup(ActivityStack.Filtered, tabs))
        val gifts = vm.recomGiftFlow.value.filter { it.unsupport_multi }
        vm.recomGiftsEmitter.emit(GiftGroup(ActivityStack.Filtered, gifts.map { it.gift }))
    } else {
        val tabs = vm.tabStatesFlow.value.filter { it.isVisible }
        vm.tabsFlow.emit(TabGroup(ActivityStack.Visible, tabs))
        val gifts = vm.recomGiftFlow.value.filter { it.unsupport_multi }
        vm.recomGiftsEmitter.emit(GiftGroup(ActivityStack.Visible, gifts.map { it.gift }))
    }
    if (members.size == 1 && single) {
        vm.unlightGift(members.firstOrNull()?.member_id)
        vm.recomGifts = members.firstOrNull()?.member_id
        vm.loadBosomBindGiftList(members.firstOrNull()?.member_id)
        vm.loadCpAnnounceGiftList(members.firstOrNull()?.member_id)
    }
    if (check) {
        vm.selectedMembers.emit(MemberCheck.check(members.firstOrNull()?.member_id ?: ""))
    }
    ActionTracker.get().track("/feature/gift/panel_selected_member") {
        fillTrackingMap(members, source, this)
    }
}

/**
 * For example, ids a and b store members as "[a, b]".
 */
fun fillTrackingMap(list: List<Member>, source: String, map: HashMap<String, String>) {
    map["members"] = list.map(Member::member_id).toString()
    map["source"] = source
}
