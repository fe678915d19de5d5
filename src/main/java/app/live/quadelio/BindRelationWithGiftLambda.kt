/*
 * Builds a bosom-friend binding request from the chosen gift, the first selected member and the
 * current gift scene, sends it through the repository, and emits true on selfSendDialogEvent only
 * when the result is non-null.
 */
package app.live.quadelio

import app.errors.RoomMode
import app.live.state.RoomType
import com.daltavia.feature.live.familyroom.base.bean.BindRelationRequest
import com.daltavia.ui.gift.bean.Gift

suspend fun LiveQuadeLioViewModel.BindRelationWithGiftLambda(
    it: Gift?
) {
    val relationBindRequest = BindRelationRequest().apply {
        // A null gift or binding info falls back to "request", as does is_upgrade() returning
        // false.
        action = if (it?.binding_info?.is_upgrade() == true) "upgrade" else "request"
        // toString() on a null value yields the text "null" rather than failing, so these fields
        // are always set.
        category = it?.binding_info?.bosom_friends_type_id.toString()
        friend_level = it?.binding_info?.bosom_friends_level.toString()
        giftId = it?.gift_id.toString()
        rose_count = it?.price.toString()
        // Only the first selected member is bound; an empty selection leaves targetId null.
        targetId = selectMemberSingle.value.firstOrNull()?.member_id
        scene = "live"
        val sceneMode = sceneFlow.value.roomMode
        // Family rooms and halls bind as a family room, every other mode as a matching room
        room_type =  if (sceneMode == RoomMode.FAMILY_THREE.value.toString()
            || sceneMode == RoomMode.FAMILY_THREE_LOCKED.value.toString()
            || sceneMode == RoomMode.FAMILY_SIX.value.toString()
            || sceneMode == RoomMode.UNION_HALL.value.toString()
            || sceneMode == RoomMode.FAMILY_HALL.value.toString()
) {
            RoomType.FAMILY_ROOM.value.toString()
        } else {
            RoomType.MATCHING_ROOM.value.toString()
        }
        room_id = sceneFlow.value.roomId
        pay_member_config = "2"
        unlock_member = "0"
        cupid = sceneFlow.value.authorId
        mode = sceneFlow.value.roomMode
    }
    val result = repo.bindRelationWithGift(relationBindRequest)
    if (result != null) {
        selfSendDialogEvent.emit(true)
    }
}
