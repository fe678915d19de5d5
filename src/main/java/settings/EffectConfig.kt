/*
 * How a beauty effect processor starts: the effect bundle folder and license, whether it takes a
 * license helper of its own, and which stored beauty model (beautyKey, in beautyStorage) it uses.
 */
package settings

import Yb.KeyValueEditor

class EffectConfig(
    val bundlePath: String,
    val licenseKey: String,
    val licenseSecret: String,
    val useNewInstance: Boolean = false,
    val beautyKey: String? = null,
    val beautyStorage: KeyValueEditor? = null,
    val beautyParamsSource: String = ""
)
