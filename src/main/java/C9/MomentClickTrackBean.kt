/*
 * A click on a moment card's content as the moment screens report it: what was tapped, the poster
 * (live state and room, age, sex), the moment (kind, topic, id) and its recommendation.
 */
package C9

data class MomentClickTrackBean(
    val page: String?,
    val element: String,
    val memberId: String?,
    val momentType: String?,
    val memberOnlineType: Boolean,
    val liveType: String?,
    val age: String,
    val sex: String?,
    val sceneId: String?,
    val topicName: String?,
    val targetId: String,
    val ageValue: Int,
    val recomId: String?,
    val exptRecomId: String?
)
