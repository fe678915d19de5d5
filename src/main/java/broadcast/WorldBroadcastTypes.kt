/*
 * The custom message types that are world broadcasts (shown across rooms in the broadcast bar),
 * by name.
 */
package broadcast

import com.daltavia.model.live.custom.CustomMsgType

object WorldBroadcastTypes {
    private val types: Map<String, CustomMsgType> = listOf(
        CustomMsgType.HORIZONTAL_SCROLL_WORLD_BOARDCAST,
        CustomMsgType.LIVE_CONNECT_BLESSING_BAG_WORLD_BOOST
    ).associateBy { it.name }

    @JvmStatic
    fun getTypeMap(): Map<String, CustomMsgType> = types

    @JvmStatic
    fun getTypes(): Map<String, CustomMsgType> = types
}
