/*
 * The scene code the low-price gift check runs in, set by the live-room container (1 on entering its
 * rooms, 5 when it closes).
 */
package app.live.gift

object LowPriceGiftChecker {

    @Volatile
    var scene: Int = 0
        private set

    @JvmStatic
    fun check(scene: Int) {
        this.scene = scene
    }
}
