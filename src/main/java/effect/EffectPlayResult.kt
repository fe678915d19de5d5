/*
 * How an effect play ended: the scope it played and whether it finished.
 */
package effect

class EffectPlayResult(val scope: EffectPlayScope, val finished: Boolean)
