/*
 * Posted by WXEntryActivity when WeChat answers a merchant-transfer request: WeChat's error code
 * and the "result" of its extMsg, if any.
 */
package com.daltavia.event

class EventWxRequestMerchantTransferIntent(
    @JvmField val errorCode: Int,
    @JvmField val msg: String?
)
