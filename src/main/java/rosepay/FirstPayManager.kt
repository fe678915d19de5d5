/*
 * Whether the member has made the first rose purchase (the "has_first_paid" flag of the member's
 * store); until then the me tab's rose row shows the first-purchase offer.
 */
package rosepay

import storage.StorageManager

object FirstPayManager {
    private const val KEY = "has_first_paid"

    @JvmStatic
    fun hasFirstPaid(): Boolean = StorageManager.getUserStore().getBoolean(KEY)
}
