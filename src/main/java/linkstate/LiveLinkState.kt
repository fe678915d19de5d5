/*
 * The presenter's live-link (连屏) entrance: idle, matching a partner room, or linked; each with the
 * text the entrance shows (and its click is tracked under).
 */
package linkstate

enum class LiveLinkState(private val description: String) {
    Idle("连屏"),
    Matching("匹配中"),
    Linking("连屏中");

    fun getDescription(): String = description
}
