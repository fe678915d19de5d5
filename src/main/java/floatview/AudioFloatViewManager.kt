/*
 * Where the audio room's floating window sits (the main screen aligns it with its own float) and
 * its release when the main screen goes away.
 */
package floatview

object AudioFloatViewManager {
    @JvmStatic
    var x: Int = 0
        private set
    @JvmStatic
    var y: Int = 0
        private set
    @JvmStatic
    var released: Boolean = false
        private set

    @JvmStatic
    fun setPosition(x: Int, y: Int) {
        this.x = x
        this.y = y
    }

    @JvmStatic
    fun release(force: Boolean) {
        released = true
    }
}
