/*
 * The big-R medals known for members this session: kept by member id when a member's medal is
 * learned, found again for their chat messages.
 */
package medal

object MedalManager {
    private val medals = HashMap<String, Any>()

    @JvmStatic
    fun putMedal(memberId: String, medal: Any) {
        medals[memberId] = medal
    }

    @JvmStatic
    fun findMedal(memberId: String): Any? = medals[memberId]
}
