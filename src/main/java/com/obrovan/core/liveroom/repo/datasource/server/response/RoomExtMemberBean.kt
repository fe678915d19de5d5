/*
 * A member of the room's extension data (members_map of VideoRoomBaseExtendBean): the room member
 * bean, under the name the extension repository imports (MemberMapEmitter reads it as that bean).
 */
package com.obrovan.core.liveroom.repo.datasource.server.response

typealias RoomExtMemberBean = com.obrovan.data.live.datasource.server.response.RoomMemberBean
