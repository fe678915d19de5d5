/*
 * An effect to play: the resource id (a gift id as text for gifts) and whether it is a gift effect.
 */
package effect

class EffectPlayScope {
    var id: String? = null
    var isGift: Boolean = false
    /** The effect files to play, in order. */
    var urls: List<String> = emptyList()
        private set

    fun setUrls(urls: List<String>) {
        this.urls = urls
    }
}
