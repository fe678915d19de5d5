/*
 * The gift panel's session status flags, set by the live-room container (512 while its rooms are open,
 * 0 when it closes) and read by the gift panel.
 */
package app.live.gift

class GiftSession private constructor() {

    @Volatile
    private var status: Int = 0

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getStatus(): Int = status

    companion object {
        private val instance = GiftSession()

        @JvmStatic
        fun getInstance(): GiftSession = instance
    }
}
