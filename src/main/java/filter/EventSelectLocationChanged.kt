/*
 * Posted when the member changed the home list's location filter; isUpdateFilterOnly means only
 * the stored filter changed and the list need not reload.
 */
package filter

class EventSelectLocationChanged @JvmOverloads constructor(val isUpdateFilterOnly: Boolean = false)
