/*
 * Maps three carrier keys to fixed agreement entries for display. Each entry holds an agreement
 * title, an Operator value, the agreement URL and AppSource.JPush as its source.
 */
package phone.auth.agreement

import com.obrovan.core.login.jguangCommon.bean.PhoneInfoBean
import phone.auth.type.AppSource
import phone.auth.type.Operator

object CarrierAgreements {

/**
 * Looking up a key other than CM, CU or CT returns null.
 */
private val agreements: Map<String, PhoneInfoBean> = mapOf(
    "CM" to PhoneInfoBean(
        operator = "中国移动认证服务条款",
        operatorType = Operator.CMCC,
        url = "https://wap.cmpassport.com/resources/html/contract.html",
        source = AppSource.JPush,
    ),
    "CU" to PhoneInfoBean(
        operator = "联通统\u2f00认证服务条款",
        operatorType = Operator.CUCC,
        url = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true",
        source = AppSource.JPush,
    ),
    "CT" to PhoneInfoBean(
        operator = "天翼帐号服务与隐私协议",
        operatorType = Operator.CTCC,
        url = "https://ctaccount.21cn.com/agreementList.html?hidetop=true&appKey=",
        source = AppSource.JPush,
    ),
)

    fun getAgreements(): Map<String, PhoneInfoBean> = agreements
}
