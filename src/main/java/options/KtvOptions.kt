/*
 * What a room's karaoke service is set up with: the member, the room's chorus channel and its token,
 * and the music vendor's (YSD) account.
 */
package options

data class KtvOptions(
    val userId: String? = null,
    val roomId: String? = null,
    val chorusId: String? = null,
    val ysdConfig: YsdConfig = YsdConfig()
) {
    data class YsdConfig(val token: String = "", val uid: String = "")
}
