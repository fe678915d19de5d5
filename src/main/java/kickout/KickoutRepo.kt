/*
 * Which chat rooms a member was kicked out of by a room manager, so an invite into such a room can
 * be refused before the member tries to join (LiveInviteDialogActivity checks it on accept).
 */
package kickout

interface KickoutRepo {
    fun isKickedOut(uid: String, chatRoomId: String): Boolean

    /** Records that uid was kicked out of chatRoomId (a kick-out message or join refusal). */
    fun markKickedOut(uid: String, chatRoomId: String)
}
