/*
 * The room page that plays the laughter sound effect when a laughter tool is tapped.
 */
package laughter

interface LaughterListener {
    fun onclickLaughter()
}
