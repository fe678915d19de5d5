/*
 * Counts match pushes shown to a male member in this session; start resets the count when the
 * main screen starts.
 */
package matchpush

object MatchPushCounter {
    @JvmStatic
    var count: Int = 0
        private set

    @JvmStatic
    fun start() {
        count = 0
    }

    @JvmStatic
    fun increment() {
        count++
    }
}
