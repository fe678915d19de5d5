/*
 * A gift send button's repeat clicks: the listener gets the click count and the time of the repeat.
 */
package app.quadelio

open class GiftRepeatSource {
    var repeatClickListener: ((count: Int, repeatTime: Long) -> Unit)? = null
}
