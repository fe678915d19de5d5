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
    /** Who asked for the play (for the play reports). */
    var source: String? = null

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

    /** The effect file the request names itself (tried before urls), and a local copy of it. */
    var url: String? = null
    private var path: String? = null

    fun getPath(): String? = path

    fun path(path: String?) {
        this.path = path
    }

    /** The kind of file wanted (null: SVGA or MP4, by suffix), how long to play (ms, 0: the file's length), looping. */
    var type: EffectType? = null
    var duration: Long = 0L
    var loop: Boolean = false

    /** The size an image effect is shown at and the gravity it is laid out with. */
    var width: Int = 0
    var height: Int = 0
    private var layout: Int = android.view.Gravity.CENTER

    fun getLayout(): Int = layout

    fun layout(gravity: Int) {
        layout = gravity
    }

    /** The SVGA asset to play, as the resource builders name it. */
    fun getAssetsName(): String? = svgaName

    /** The elements to put into the effect's slots, under the key of the request that gave them. */
    class Extra(private val key: String?, val elements: List<EffectItem>?) {
        fun key(): String? = key
    }

    private var extra: Extra? = null

    fun getExtra(): Extra? = extra

    fun extra(extra: Extra?) {
        this.extra = extra
    }

    /** The tag the played resource carries: the scene that asked for the play. */
    fun getTag(): Any? = source

    /** True when the scope names no SVGA and no non-empty effect file: there is nothing to play. */
    fun isEmpty(): Boolean = svgaName.isNullOrEmpty() && urls.all { it.isEmpty() } &&
        url.isNullOrEmpty() && path.isNullOrEmpty()
}
