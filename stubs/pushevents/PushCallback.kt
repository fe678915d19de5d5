/*
 * Stand-in for the push SDK's event listener: client ids, login and logout of the vendor
 * services, and each vendor's init and login result. Every method has an empty default.
 */
package pushevents

import com.obrovan.base.push.constant.PushServiceType

interface PushCallback {
    fun onCidReceived(serviceType: PushServiceType, clientId: String) {}
    fun onLogin(serviceList: List<PushServiceType>) {}
    fun onLogout(serviceList: List<PushServiceType>) {}
    fun onVendorInit(serviceType: PushServiceType, success: Boolean, errorCode: Int, errorMessage: String) {}
    fun onVendorLogin(serviceType: PushServiceType, success: Boolean, errorCode: Int, errorMessage: String) {}
}
