/*
 * The app's own source of effect resources: a play request it knows (a prepared gift effect, say)
 * it answers with a ready resource, any other with null, and the resource is then built from the
 * request's files.
 */
package core

import effect.EffectPlayScope
import effect.EffectRes

interface EffectConfig {
    fun loadEffectRes(request: EffectPlayScope): EffectRes?
}
