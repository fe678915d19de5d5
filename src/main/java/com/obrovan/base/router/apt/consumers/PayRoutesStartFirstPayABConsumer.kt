/*
 * Route "/feature/live_first_pay_ab" (a room, gift, relation or invite request that ran out of
 * roses): starts the rose purchase through PayModule.startBuyRose, which asks the server which
 * first-pay or rose offer to show. The request that ran out travels as "path" and "extra_params"
 * (a JSON object, with the room's "mode" added).
 */
package com.obrovan.base.router.apt.consumers

import com.daltavia.ui.pay.PayModule
import com.daltavia.ui.pay.bean.BuyRoseConfig
import json.JsonUtils
import router.RouteConsumer
import router.RouteRequest

class PayRoutesStartFirstPayABConsumer : RouteConsumer {

    override val path: String = "/feature/live_first_pay_ab"

    override fun consume(request: RouteRequest): Any? {
        val extraParams = JsonUtils.parseMap(request.getString("extra_params")).orEmpty().toMutableMap()
        request.getString("mode")?.let { extraParams["mode"] = it }
        PayModule.startBuyRose(
            request.context,
            BuyRoseConfig(
                actionFrom = request.getString("action_from").orEmpty(),
                sceneId = request.getString("legacy_roomId"),
                rosePrice = request.getInt("rose_price"),
                isDiscountCard = request.getParam("intent_key_discount_card") == true,
                isConnectMic = request.getParam("isUpMic") == true,
                path = request.getString("path").orEmpty(),
                extraParams = extraParams
            )
        )
        return null
    }
}
