/*
 * Calls loadCpAnnounceGiftList with the first member's id, null for null or empty lists.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member

fun LiveQuadeLioViewModel.GetAllQuadeLioCpAnnounceLambda(members: List<Member>?){
    loadCpAnnounceGiftList(members?.firstOrNull()?.member_id)
}
