/*
 * The scenes the RTC layer tells apart in its error codes and encoder settings: each scene's key is
 * what a room hands to the video encoder config as its scenario.
 */
package app.bootstrap

object ErrorCodeUtil {

    enum class Scene(private val key: String) {
        ONE2ONE_ROOM("one2one");

        fun getOneKey(): String = key
    }

    /** The room kinds, by the key the picture processor and camera are made for. */
    enum class RoomType(private val key: String) {
        ONE2ONE_ROOM("one2one");

        fun value(): String = key
    }
}
