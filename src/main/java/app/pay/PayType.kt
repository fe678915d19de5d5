/*
 * Maps numeric pay type codes to tracking names; any other code gives Unknown(code).
 */
package app.pay

object PayType {

    fun typeName(type: Int): String = when (type) {
        1 -> "weixin"
        6 -> "weixin_order"
        0 -> "ali"
        7 -> "ali_order"
        else -> "Unknown($type)"
    }

}
