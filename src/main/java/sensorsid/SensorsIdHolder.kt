/*
 * The member id that analytics events carry, kept in the ServiceLocator identity.
 */
package sensorsid

import service.ServiceLocator

object SensorsIdHolder {
    @JvmStatic
    fun setId(id: String) {
        ServiceLocator.getIdentity().setDistinctId(id)
    }

    @JvmStatic
    fun getId(): String = ServiceLocator.getIdentity().getDistinctId()
}
