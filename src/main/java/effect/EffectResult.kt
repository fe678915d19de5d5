/*
 * A processor step's outcome as the tracker reports it: the processor type, status code, message,
 * details as text and the gift the item belongs to.
 */
package effect

data class EffectResult(
    val type: String,
    val code: Int,
    val msg: String,
    val params: Map<String, String>,
    val giftUuid: String = ""
) {
    companion object {
        /** The same outcome with its details as text. */
        fun of(result: callback.EffectResult) = EffectResult(
            result.type, result.code, result.msg, result.map.mapValues { it.value.toString() }, result.giftUuid
        )
    }
}
