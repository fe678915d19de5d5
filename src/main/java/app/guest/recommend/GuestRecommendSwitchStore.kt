/*
 * Contract for reading and writing the guest recommend on/off switch.
 */
package app.guest.recommend

interface GuestRecommendSwitchStore {
    fun setGuestRecommendSwitch(value: Boolean)
    fun isGuestRecommendSwitch(): Boolean
}
