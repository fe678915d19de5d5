/*
 * Holds one shared logger tagged for effect-file code in the UI kit.
 */
package uikit.effect

import pa.Logger
import pa.LoggerProvider

object EffectFileConfig {

    val effectFileKey: Logger = LoggerProvider.getLogger("core:uikit:effect-file")
}
