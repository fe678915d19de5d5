/*
 * Calls loadRecomGifts with the first member's id, null for null or empty lists.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member

fun LiveQuadeLioViewModel.GetAllQuadeLioSetMemberLambda(members: List<Member>?) {
    loadRecomGifts(members?.firstOrNull()?.member_id)
}
