/*
 * The outcome of one beauty effect processor step, as its listeners get it: the processor's name
 * ([type]), a status code (0 = done), a message, the step's details ([map]) and the gift the item
 * belongs to.
 */
package callback

data class EffectResult(
    val type: String,
    val code: Int = 0,
    val msg: String = "",
    val map: Map<String, Any> = emptyMap(),
    val giftUuid: String = ""
)
