/*
 * Copies launch arguments into a MemberDetailActivity's fields by asking the injector for each
 * value under a fixed key. For every key it builds a type value and the matching Kotlin class. It
 * passes both to getVariable together with this injection and the target. A result is assigned
 * only if it is non-null, so fields keep their existing values when a key is absent. All lookups
 * use the AUTO source.
 */
package com.daltavia.ui.member_detail

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import com.daltavia.ui.me.bean.V2Member
import com.google.gson.reflect.TypeToken

class MemberDetailActivityInjection : InjectionBase<MemberDetailActivity>() {
    override val type: InjectionType
        get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        // If the target is not a MemberDetailActivity this is null; every lookup below still runs,
        // but no assignment happens.
        val realTarget = target as? MemberDetailActivity
        // One source is shared by all lookups, so changing it here changes where every field is
        // read from.
        val source = InjectionSource.AUTO
        // Each result is cast to the requested type, so a value of another type under the key
        // throws ClassCastException at the cast rather than being skipped.
        val targetIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "target_id", targetIdType, String::class, source) as String?)?.let { realTarget?.targetId = it }
        // Keys do not always match field names: detail_from fills comeFrom, recommend_id fills
        // recomid, member_unreal fills unreal and isAiDetail fills aiDetail.
        val comeFromType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "detail_from", comeFromType, String::class, source) as String?)?.let { realTarget?.comeFrom = it }
        val recommendIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "recommend_id", recommendIdType, String::class, source) as String?)?.let { realTarget?.recomid = it }
        val visitorRecomIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "visitor_recom_id", visitorRecomIdType, String::class, source) as String?)?.let { realTarget?.visitorRecomId = it }
        val expIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "exp_id", expIdType, String::class, source) as String?)?.let { realTarget?.exp_id = it }
        // Boolean and Int lookups also assign only when present, so an absent key leaves the
        // field's default rather than forcing false or 0.
        val ignoreVisitorType = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, realTarget, "ignore_visitor", ignoreVisitorType, Boolean::class, source) as Boolean?)?.let { realTarget?.ignoreVisitor = it }
        val teamIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "team_id", teamIdType, String::class, source) as String?)?.let { realTarget?.teamId = it }
        val memberUnrealType = object : TypeToken<Int>() {}.type
        (injector.getVariable(this, realTarget, "member_unreal", memberUnrealType, Int::class, source) as Int?)?.let { realTarget?.unreal = it }
        val videoRoomIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "video_room_id", videoRoomIdType, String::class, source) as String?)?.let { realTarget?.videoRoomId = it }
        val sourceIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "source_id", sourceIdType, String::class, source) as String?)?.let { realTarget?.sourceId = it }
        val fromSingleType = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, realTarget, "fromSingle", fromSingleType, Boolean::class, source) as Boolean?)?.let { realTarget?.fromSingle = it }
        val cupidType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "cupid", cupidType, String::class, source) as String?)?.let { realTarget?.cupid = it }
        // member_info is the only lookup of an object type; the returned V2Member is assigned
        // directly to memberInfo.
        val memberInfoType = object : TypeToken<V2Member>() {}.type
        (injector.getVariable(this, realTarget, "member_info", memberInfoType, V2Member::class, source) as V2Member?)?.let { realTarget?.memberInfo = it }
        val liveRoomIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "live_room_id", liveRoomIdType, String::class, source) as String?)?.let { realTarget?.liveRoomId = it }
        val actionFromType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "action_from", actionFromType, String::class, source) as String?)?.let { realTarget?.actionFrom = it }
        val relationshipType = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, realTarget, "relationship", relationshipType, Boolean::class, source) as Boolean?)?.let { realTarget?.relationship = it }
        val aiDetailType = object : TypeToken<Boolean>() {}.type
        (injector.getVariable(this, realTarget, "isAiDetail", aiDetailType, Boolean::class, source) as Boolean?)?.let { realTarget?.aiDetail = it }
        val distanceType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "distance", distanceType, String::class, source) as String?)?.let { realTarget?.distance = it }
        val pushIdType = object : TypeToken<String>() {}.type
        (injector.getVariable(this, realTarget, "push_id", pushIdType, String::class, source) as String?)?.let { realTarget?.pushId = it }
    }
}
