/*
 * Kotlin's CharSequence.contains(other, ignoreCase) in its compiled static form (the text first; mask
 * and marker are the default-argument bits), under the name the video list's recommend card calls.
 */
package CB

object sab {
    @JvmStatic
    fun sau(text: CharSequence, other: CharSequence, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.contains(other, ignoreCase)
}
