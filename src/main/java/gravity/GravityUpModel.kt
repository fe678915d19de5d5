/*
 * A member's gravity (引力) level-up as a room shows it: who (id, avatar, nickname), the level
 * reached and the popup's background.
 */
package gravity

class GravityUpModel {
    var id: String? = null
    var level: Int = 0
    var avatar: String? = null
    var nickname: String? = null
    var background: String? = null
}
