/*
 * Where the current reception (matchmaker welcome room) flow was started from.
 */
package reception

object ReceptionSource {
    enum class Type(val value: String) {
        CUPID_RECEPTION("红娘接待"),
        REGISTER("注册"),
        OTHER("其他")
    }

    var source: String = Type.OTHER.value
}
