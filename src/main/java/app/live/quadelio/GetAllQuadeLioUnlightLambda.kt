/*
 * Calls getUnlightGift with the first member's id, null for null or empty lists.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member

fun LiveQuadeLioViewModel.GetAllQuadeLioUnlightLambda(members: List<Member>?){
    getUnlightGift(members?.firstOrNull()?.member_id)
}
