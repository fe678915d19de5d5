/*
 * Remembers how the user entered the current live room (from the live list, a cupid, a love
 * room...), for the enter_type property of live-room analytics.
 */
package enter

object LiveEnterTypeTracker {
    @Volatile
    private var current: String = ""

    @JvmStatic
    fun setCurrentEnterType(type: String?) {
        current = type ?: ""
    }

    @JvmStatic
    fun currentType(): String = current
}
