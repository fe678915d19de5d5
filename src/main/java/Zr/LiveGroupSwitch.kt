/*
 * Whether a small-team room changes the member's RTC role when the mic list changes (on by
 * default).
 */
package Zr

object LiveGroupSwitch {
    @Volatile
    private var open = true

    @JvmStatic
    fun isOpen(): Boolean = open

    @JvmStatic
    fun setOpen(open: Boolean) {
        this.open = open
    }
}
