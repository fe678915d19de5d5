/*
 * Server answer of POST /v3/family_union/multi_say_hello (FamilyStageApi.sendMultiSayHello): when
 * the greeting window that the batch started ends (0: none started).
 */
package com.daltavia.feature.live.familyroom.stage.bean

data class SayHelloBatchResponse(val deadline: Int = 0)
