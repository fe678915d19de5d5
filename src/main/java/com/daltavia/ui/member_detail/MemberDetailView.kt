/*
 * Defines the callbacks through which the member detail screen is refreshed area by area from a
 * V2Member: title bar, pager, buttons, base info, tabs and live status. It also covers theme,
 * exposure tracking, empty and loading states, and lifecycle observer registration.
 */
package com.daltavia.ui.member_detail

import androidx.lifecycle.LifecycleObserver
import com.daltavia.ui.me.bean.V2Member

interface MemberDetailView {
    fun notifyMemberChanged(member: V2Member)
    fun addObserver(observer: LifecycleObserver)
    fun removeObserver(observer:LifecycleObserver)
    fun notifyTitleBar( member: V2Member)
    fun notifyViewPager( member: V2Member)
    fun notifyButtonView( member: V2Member, isLocalData: Boolean, isNeedRefreshRelation: Boolean)
    fun notifyBaseInfo( member: V2Member)
    fun notifyTableLayout(member:V2Member,isLocalData: Boolean)
    fun notifyRelationshipStatusChanged()
    fun notifyTrackExpose(targetMember:V2Member, omit_visitor: Int)
    fun notifyTheme()
    fun notifyLiveStatus( member: V2Member)
    fun notifyEmptyDataView(isEmpty: Boolean, error: String?)
    fun notifyLoading(visibility: Int)
}
