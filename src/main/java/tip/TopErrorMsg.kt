/*
 * The strip a room page shows at its top while its chat room is cut off: the text (empty to hide
 * the strip) and how loud it is.
 */
package tip

class TopErrorMsg(val msg: String?, val level: Style.Level) {
    class Style {
        enum class Level { NORMAL }
    }
}
