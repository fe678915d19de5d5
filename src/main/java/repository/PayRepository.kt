/*
 * Pay data the pay screens load before paying: the Alipay tip and agreement offer of a product.
 * loadAliPayInfo is the same call under the name the Java pay screen uses.
 */
package repository

import com.daltavia.ui.pay.bean.AliPayActivityBean
import com.daltavia.ui.pay.bean.AliPayAgreement

interface PayRepository {
    /** Calls back once with the tip and agreement, both null when the request fails. */
    fun fetchAliPayActivity(productId: String, callback: (AliPayActivityBean?, AliPayAgreement?) -> Unit)

    fun loadAliPayInfo(productId: String?, callback: (AliPayActivityBean?, AliPayAgreement?) -> Unit) =
        fetchAliPayActivity(productId ?: "", callback)
}
