/*
 * The "boss id" (pretty number) badge shown in place of a plain member id: DetailModel carries what
 * BossMemberIdView draws (the number's digits, its type, the host name, background, icon and the
 * page the badge opens).
 */
package memberid

object BossIdConfig {
    class DetailModel {
        /** The pretty number's type id. */
        var count: Int = 0
        /** The digits of the number, in order. */
        var labels: List<String>? = null
        var name: String? = null
        /** Background image URL of the badge. */
        var description: String? = null
        /** Icon URL of the badge. */
        var text: String? = null
        /** Page the badge opens. */
        var iconUrl: String? = null
    }
}
