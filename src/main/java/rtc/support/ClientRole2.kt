/*
 * The karaoke role of a user in a song: solo, lead or co-singer, or audience.
 */
package rtc.support

enum class ClientRole2 {
    SoloSinger,
    LeadSinger,
    CoSinger,
    Audience;

    /** The same part in the KTV API. */
    fun toKtvRole(): ktvapi.KtvRole = ktvapi.KtvRole.valueOf(name)
}
