/*
 * Waits one second, then calls loadCpAnnounceGiftList with the member's id.
 */
package app.live.quadelio

import com.daltavia.ui.me.bean.Member
import kotlinx.coroutines.delay

suspend fun sendGiftResponseDelay(vm: LiveQuadeLioViewModel, member: Member?) {
    delay(1000)
    vm.loadCpAnnounceGiftList(member?.member_id)
}
