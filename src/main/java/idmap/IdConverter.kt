/*
 * Converts the ids a room's services use into one another: RTC uids and IM accounts to member ids.
 * Members join the RTC channel and the IM with their member id as uid and account, so a uid or
 * account converts to the member id of the same digits; an empty one converts to null.
 */
package idmap

object IdConverter {
    enum class IdType { MEMBER, ACCOUNT }

    @JvmStatic
    fun convert(id: String?, type: IdType): String? = id?.trim()?.takeIf { it.isNotEmpty() }
}
