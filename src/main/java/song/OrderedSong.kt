/*
 * The chorus channel a member gets after joining a song: channel id, token and uid.
 */
package song

data class OrderedSong(val channelId: String?, val token: String?, val uid: String?)
