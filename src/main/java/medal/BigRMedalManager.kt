/*
 * Process-wide cache of the big R medals known by member id; the profile header reads a member's
 * medal from it and shows nothing when none was stored.
 */
package medal

import com.obrovan.core.liveroom.repo.bean.BigRMedalBean
import java.util.concurrent.ConcurrentHashMap

object BigRMedalManager {
    private val medals = ConcurrentHashMap<String, BigRMedalBean>()

    fun putMedal(memberId: String, medal: BigRMedalBean) {
        medals[memberId] = medal
    }

    fun getMedal(memberId: String): BigRMedalBean? = medals[memberId]
}
