/*
 * Reply of v3/relations/follow under the name the live-room service imports: the same bean as the
 * app's follow reply, ConversationId (the conversation opened with the followed member).
 */
package com.obrovan.core.liveroom.repo.bean

typealias FollowResult = com.daltavia.ui.message.bean.v1.ConversationId
