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

    /** The SVGA animation to play (an asset name), if any. */
    var svgaName: String? = null
        private set
    /** Who asked for the play (for the play reports). */
    var source: String? = null
        private set

    fun svga(name: String?) {
        svgaName = name
    }

    fun effectUri(uris: List<String>) = setUrls(uris)

    /** The effect files to play; a missing one counts as none. */
    fun setEffectUrls(urls: List<String?>) = setUrls(urls.map { it ?: "" })

    /** The SVGA animation to play, under the name the avatar rows use. */
    fun setName(name: String?) = svga(name)

    /** The scene that asks for the play (reported as its source). */
    fun setSceneTag(tag: String?) = source(tag)

    fun source(source: String?) {
        this.source = source
    }

    /** True when the scope names no SVGA and no non-empty effect file: there is nothing to play. */
    fun isEmpty(): Boolean = svgaName.isNullOrEmpty() && urls.all { it.isEmpty() }
}
