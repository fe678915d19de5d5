/*
 * Which members a function (a scene such as "video_1v1") is limited for, and the kind of limit
 * shown to the user then. Empty until update() is given the limits of a scene.
 */
package msgfilter

object FunctionLimitManager {

    private class Limit(val memberIds: Set<String>, val limitType: String?)

    private val limits = HashMap<String, Limit>()

    /** Replaces the limit of [scene]: [memberIds] are limited, shown as [limitType]. */
    @JvmStatic
    fun update(scene: String, memberIds: Collection<String>, limitType: String?) {
        limits[scene] = Limit(memberIds.toSet(), limitType)
    }

    @JvmStatic
    fun isLimited(memberId: String?, scene: String): Boolean =
        memberId != null && limits[scene]?.memberIds?.contains(memberId) == true

    @JvmStatic
    fun getLimitType(scene: String): String? = limits[scene]?.limitType
}
