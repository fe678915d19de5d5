/*
 * Which content the gold single-group float view shows (3 = renewal, others = join); pay tracking
 * reads it to title the purchase.
 */
package live.floatview

object FloatViewManager {
    @Volatile
    private var currentType: Int = 0

    @JvmStatic
    fun getCurrentType(): Int = currentType

    @JvmStatic
    fun setCurrentType(type: Int) {
        currentType = type
    }
}
