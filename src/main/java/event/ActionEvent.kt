/*
 * A named action posted on the app's event bus with a number, e.g. "action_love_video_free" with
 * the count of free video experience cards.
 */
package event

class ActionEvent private constructor(val action: String) {
    var num: Int = 0
        private set

    fun withNum(num: Int): ActionEvent = apply { this.num = num }

    fun post() = EventBus.post(this)

    companion object {
        @JvmStatic
        fun create(action: String): ActionEvent = ActionEvent(action)
    }
}
