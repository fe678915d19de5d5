/*
 * An effect to play: the resource id (a gift id as text for gifts) and whether it is a gift effect.
 */
package effect

class EffectPlayScope {
    var id: String? = null
    var isGift: Boolean = false
}
