/*
 * A room control message under the name the audio mic stage takes it in (AudioMicViewModel.handleControlMsg):
 * the room's control messages from the IM chat room.
 */
package controlmsg

typealias GameInfo2 = com.obrovan.core.liveroom.repo.bean.AbsControlMsg
