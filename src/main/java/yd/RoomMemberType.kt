/*
 * Which chat-room members a member list asks for, under the name the seven-seat invite dialog's
 * callbacks import.
 */
package yd

typealias RoomMemberType = chatroom.RoomMemberType
