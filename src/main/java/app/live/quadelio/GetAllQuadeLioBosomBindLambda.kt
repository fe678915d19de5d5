/*
 * Calls loadBosomBindGiftList with the first member's id, null for null or empty lists.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member

fun LiveQuadeLioViewModel.GetAllQuadeLioBosomBindLambda(it: List<Member>?){
    loadBosomBindGiftList(it?.firstOrNull()?.member_id)
}
