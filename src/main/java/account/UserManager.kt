/*
 * Standing of the logged-in member that the pay screens check: isPayRestricted is true while the
 * server has restricted the member's payments (stored under "pay_restricted"); restricted members
 * see only the plain rose products.
 */
package account

import storage.StorageManager

object UserManager {
    private const val KEY_PAY_RESTRICTED = "pay_restricted"

    @JvmStatic
    val isPayRestricted: Boolean
        get() = StorageManager.getPrimaryStore().getBoolean(KEY_PAY_RESTRICTED)

    @JvmStatic
    fun setPayRestricted(restricted: Boolean) {
        StorageManager.getPrimaryStore().putBoolean(KEY_PAY_RESTRICTED, restricted)
    }
}
