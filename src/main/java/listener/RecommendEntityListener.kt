/*
 * Hands a picked item (a topic, a friend, the chosen friends) from a moment picker row or sheet to
 * its caller, with the view that was tapped.
 */
package listener

import android.view.View

interface RecommendEntityListener<T> {
    fun onClick(view: View, result: T?)
}
