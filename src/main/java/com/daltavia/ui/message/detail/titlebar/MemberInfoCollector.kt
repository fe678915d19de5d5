/*
 * Receives the other member's profile from a flow and logs its arrival. It then passes the whole
 * member to the fragment, and after that the member's brand.
 */
package com.daltavia.ui.message.detail.titlebar

import kotlinx.coroutines.flow.FlowCollector
import com.daltavia.ui.me.bean.V2Member
import live.gift.scene.LoggerProvider

class MemberInfoCollector(private val fragment: MessageTitleBarFragment) : FlowCollector<V2Member> {

    override suspend fun emit(value: V2Member) {
        handleMemberInfo(value)
    }

    private suspend fun handleMemberInfo(member: V2Member) {
        LoggerProvider.getLogger().i(fragment.TAG, "mOtherMemberInfo observerSticky :: ")
        fragment.onMemberInfo(member)
        fragment.onBrandChanged(member.brand)
    }
}
