/*
 * Calls loadBosomBindGiftList with the first member's id, null for null or empty lists.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member

fun LiveQuadeLioViewModel.GetAllQuadeLioBosomBindLambda(members: List<Member>?){
    loadBosomBindGiftList(members?.firstOrNull()?.member_id)
}
