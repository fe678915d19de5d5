/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the beauty presets.
 */
package io.agora.beautyapi

enum class BeautyPreset {
    CUSTOM,
    DEFAULT
}
