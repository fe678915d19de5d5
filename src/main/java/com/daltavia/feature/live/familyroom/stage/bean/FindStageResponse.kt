/*
 * Server answer of GET /v3/family_union/get_match_members (FamilyStageApi.fetchMatchMembers): the
 * members the family room's "find stage" lists.
 */
package com.daltavia.feature.live.familyroom.stage.bean

data class FindStageResponse(val userList: List<FindStageMember>? = null)
