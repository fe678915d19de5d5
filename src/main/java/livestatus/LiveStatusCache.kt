/*
 * The live statuses last fetched, by member id: HomeLiveStatusRepoImpl stores every list it gets,
 * and pages read a member's entry back (it may be fresher than the profile they hold).
 */
package livestatus

import com.daltavia.ui.me.bean.LiveStatus
import java.util.concurrent.ConcurrentHashMap

object LiveStatusCache {
    private val statuses = ConcurrentHashMap<String, LiveStatus>()

    fun put(list: List<LiveStatus>?) {
        list?.forEach { status -> (status.member_id ?: status.member?.id)?.let { statuses[it] = status } }
    }

    @JvmStatic
    fun getLiveStatus(memberId: String?): LiveStatus? = memberId?.let { statuses[it] }
}
