/*
 * Stores the switch in an int preference store, writing 1 for on and 0 for off.
 */
package app.guest.recommend

import app.storage.IntPreferenceStore
import app.storage.SharedIntPreferenceStore

class GuestRecommendSwitch(private val dataSource: IntPreferenceStore = SharedIntPreferenceStore()) : GuestRecommendSwitchStore {

    override fun setGuestRecommendSwitch(value: Boolean) {
        dataSource.putInt(SP_KEY_GUEST_RECOMMEND_SWITCH, if (value) 1 else 0)
    }

    override fun isGuestRecommendSwitch(): Boolean {
        // An unset key reads as 1, so the switch starts on, and any stored value other than 1
        // reads as off.
        return dataSource.getInt(SP_KEY_GUEST_RECOMMEND_SWITCH, 1) == 1
    }

    companion object {
        const val SP_KEY_GUEST_RECOMMEND_SWITCH = "guest_recommend_switch"
    }
}
