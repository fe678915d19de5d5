/*
 * Defines the member detail logic: loading a member's info, detail and relation, binding a target
 * member, and releasing resources. Updates go through notifyDataSetChanged, whose defaults treat
 * the data as not local and refresh the relation.
 */
package com.daltavia.ui.member_detail

import callback.Callback2
import com.daltavia.ui.me.bean.V2Member

interface MemberDetailPresenter {
    /**
     * 释放资源
     * */
    fun release()
    fun requestMemberInfo(targetId:String)
    fun requestMemberInfoWithCallback(callback: Callback2<V2Member>)
    fun requestRelation(id:String?)
    /**
     * 请求用户数据
     * */
    fun requestMemberDetail(
        targetId: String?,
        sceneType: String,
        omit_visitor:Boolean,
        isSelf: Boolean
    )


    /**
     * 使用member、isLocalData、needRefreshRelation更新用户数据
     * */
    fun notifyDataSetChanged(member: V2Member, isLocalData: Boolean = false, needRefreshRelation: Boolean = true)
    fun setTargetUserState(targetUser:Boolean)
    fun bindTargetMember(target: V2Member,targetId:String)
    fun requestTargetMember(targetId:String)
    fun setCurrentMemberId(id: String?)
    fun setNeedGuide(needGuide: Boolean)
    fun report(target: V2Member?, targetId: String?)
    fun unfollow(targetId: String?)
}
