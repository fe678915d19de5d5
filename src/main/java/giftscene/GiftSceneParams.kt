/*
 * Where a gift is sent from: the room (id, mode, live scene id, author, chat room), the page that
 * opened the gift panel, the recommendation id and how the room was entered. The gift panel keeps
 * it and the gift reports read it.
 */
package giftscene

class GiftSceneParams(
    val roomId: String = "",
    val roomMode: String = "",
    val sceneId: String = "",
    val sourcePage: String = "",
    val recomId: String = "",
    val enterType: String = "",
    val enterId: String = "",
    val isLiveScene: Boolean = false,
    val authorId: String? = null,
    val widgetChatRoomId: String? = null,
    /** Extra scene data a caller may attach; none of the callers here sets it. */
    val extra: Any? = null
) {
    /** A chat's scene: the conversation, the chat's scene type and the page that opened the panel. */
    constructor(roomId: String, roomMode: String, pageName: String) : this(roomId, roomMode, sourcePage = pageName)

    // The names the gift panel's requests read these under (QuadeLioRepoImpl): the room is the
    // scene (it goes to the first-pay page as legacy_roomId), its mode the scene type, the live
    // scene id the live id, the author the cupid, the opening page the action source.
    fun sceneId(): String = roomId
    fun sceneType(): String = roomMode
    fun liveId(): String = sceneId
    fun cupidId(): String? = authorId
    fun recomId(): String = recomId
    fun actionFrom(): String = sourcePage
    fun packageGiftParam(): String? = extra as? String
}
