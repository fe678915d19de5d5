/*
 * Calls getUnlightGift with the first member's id, null for null or empty lists.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member

fun LiveQuadeLioViewModel.GetAllQuadeLioUnlightLambda(it: List<Member>?){
    getUnlightGift(it?.firstOrNull()?.member_id)
}
