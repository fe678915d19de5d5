/*
 * Inputs of one "buy roses" attempt handed to PayModule.startBuyRose: where it came from
 * (actionFrom, sceneId), what the rose panel shows (rosePrice, receptionType, discount card),
 * whether only the first-pay offer may show, the target member / live room, and the API path
 * and params that ran out of roses (path, extraParams), which the server uses to pick offers.
 * skuPayNext is set by PayModule itself when a chat_sku offer should follow the first-pay one.
 */
package com.daltavia.ui.pay.bean

data class BuyRoseConfig(
    val actionFrom: String = "",
    val sceneId: String? = null,
    val isFirstPay: Boolean = true,
    val rosePrice: Int = 0,
    val receptionType: String? = null,
    val isDiscountCard: Boolean = false,
    val showFirstPayOnly: Boolean = false,
    val targetId: String? = null,
    val liveId: String? = null,
    val isConnectMic: Boolean = false,
    val skuPayNext: Boolean = false,
    val path: String = "",
    val extraParams: Map<String, Any?> = emptyMap(),
    /** Close the pop-up that asked for roses once the purchase is verified. */
    val closePopupAfterVerify: Boolean = false,
) {
    /** The form the chat's call check builds it in: the request that ran out of roses as apiPath and apiQuery. */
    constructor(actionFrom: String, sceneId: String?, targetId: String?, apiPath: String, apiQuery: Map<String, Any?>) :
        this(actionFrom = actionFrom, sceneId = sceneId, targetId = targetId, path = apiPath, extraParams = apiQuery)

    /** Java-style builder used by screens that set a few fields by name. */
    class Builder {
        private var config = BuyRoseConfig()

        fun setActionFrom(actionFrom: String?) = apply { config = config.copy(actionFrom = actionFrom ?: "") }
        fun setSceneId(sceneId: String?) = apply { config = config.copy(sceneId = sceneId) }
        fun setIsFirstPay(isFirstPay: Boolean) = apply { config = config.copy(isFirstPay = isFirstPay) }
        fun setRosePrice(rosePrice: Int) = apply { config = config.copy(rosePrice = rosePrice) }
        fun setReceptionType(receptionType: String?) = apply { config = config.copy(receptionType = receptionType) }
        fun setIsDiscountCard(isDiscountCard: Boolean) = apply { config = config.copy(isDiscountCard = isDiscountCard) }
        fun setShowFirstPayOnly(only: Boolean) = apply { config = config.copy(showFirstPayOnly = only) }
        fun setTargetId(targetId: String?) = apply { config = config.copy(targetId = targetId) }
        fun setLiveId(liveId: String?) = apply { config = config.copy(liveId = liveId) }
        fun setIsConnectMic(isConnectMic: Boolean) = apply { config = config.copy(isConnectMic = isConnectMic) }
        fun setPath(path: String?) = apply { config = config.copy(path = path ?: "") }
        fun setExtraParams(params: Map<String, Any?>?) = apply { config = config.copy(extraParams = params ?: emptyMap()) }
        fun build(): BuyRoseConfig = config
    }
}
