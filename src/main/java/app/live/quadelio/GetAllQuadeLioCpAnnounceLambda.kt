/*
 * Calls loadCpAnnounceGiftList with the first member's id, null for null or empty lists.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member

fun LiveQuadeLioViewModel.GetAllQuadeLioCpAnnounceLambda(it: List<Member>?){
    loadCpAnnounceGiftList(it?.firstOrNull()?.member_id)
}
