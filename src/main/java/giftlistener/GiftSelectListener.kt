/*
 * Told which first-pay product the member chose to buy, with the Alipay and WeChat button texts of
 * the offer.
 */
package giftlistener

import com.daltavia.ui.pay.bean.ProductInfoBean

interface GiftSelectListener {
    fun onGiftSelected(aliBtn: String?, wechatBtn: String?, product: ProductInfoBean)
}
