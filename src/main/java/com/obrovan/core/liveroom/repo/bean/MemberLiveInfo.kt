/*
 * A member's live information in a room scene (server answer of the member live-info request,
 * LiveRoomExtRepo).
 */
package com.obrovan.core.liveroom.repo.bean

class MemberLiveInfo
