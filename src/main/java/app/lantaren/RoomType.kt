/*
 * Lists the kinds of room; each kind holds its own private string form.
 */
package app.lantaren

enum class RoomType(private val value: String) {
    VIDEOROOMS("videoRooms"),
    VIDEOROOM("videoRoom"),
    CONVERSATION("conversation"),
    OTHER("other"),
    TURNTABLE("turnTable"),
    SYRIVEL("syriVel"),
    MYINVITE("myInvite"),
    TOPIC("topic");
}
