/*
 * A union hall join: on when the room is a union hall, with the union channel, its token, the
 * extra info the server gave, and the relay's credentials.
 */
package rtc.config

data class UnionHallConfig(
    val enabled: Boolean = false,
    val channelId: String? = null,
    val token: String? = null,
    val extra: String? = null,
    val relayAuth: RelayAuth = RelayAuth()
)
