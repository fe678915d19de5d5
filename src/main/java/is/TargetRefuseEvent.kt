/*
 * The called member refused the one-to-one call; [message] is the text to show (null: the default).
 */
package `is`

class TargetRefuseEvent(val message: String? = null)
