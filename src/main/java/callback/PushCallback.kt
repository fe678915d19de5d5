/*
 * Receiver of push-service events registered with PushRegistrar: a push message arriving and the
 * push client id a service assigned to this device.
 */
package callback

import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType

interface PushCallback {

    fun onReceivedPush(serviceType: PushServiceType, pushData: PushData?)

    fun onReceivedClientId(serviceType: PushServiceType, clientId: String?)
}
