/*
 * Server answer of POST v3/relations/follow: the conversation opened with the followed member.
 */
package com.daltavia.feature.live.singleteam.repo.datasource.resp

class SingleTeamConversation {
    var conversation_id: Long = 0
}
