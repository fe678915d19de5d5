/*
 * The scenes the RTC layer tells apart in its error codes and encoder settings: each scene's key is
 * what a room hands to the video encoder config as its scenario.
 */
package app.bootstrap

object ErrorCodeUtil {

    enum class Scene(private val key: String) {
        ONE2ONE_ROOM("one2one"),
        PARTY_ROOM("party");

        fun getOneKey(): String = key

        /** The scene's key, the prefix of its stored beauty parameters. */
        fun getValue(): String = key
    }

    /** The room kinds, by the key the picture processor and camera are made for. */
    enum class RoomType(private val key: String) {
        ONE2ONE_ROOM("one2one");

        fun value(): String = key
    }
}
