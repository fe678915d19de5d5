/*
 * The member id that analytics events carry, kept in the ServiceLocator identity; a member's id also
 * logs the member in to the analytics SDK (SensorsInitializer.login), so its events carry the id.
 */
package sensorsid

import app.bootstrap.SensorsInitializer
import app.delegate.AppDelegate
import service.ServiceLocator

object SensorsIdHolder {
    @JvmStatic
    fun setId(id: String) {
        ServiceLocator.getIdentity().setDistinctId(id)
        if (id.isNotEmpty()) SensorsInitializer.login(AppDelegate.getApp(), id)
    }

    @JvmStatic
    fun getId(): String = ServiceLocator.getIdentity().getDistinctId()
}
