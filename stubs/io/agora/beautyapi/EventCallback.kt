/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): what the beauty API reports: cost statistics, and its effect set up and torn down.
 */
package io.agora.beautyapi

class EventCallback(
    val onBeautyStats: ((BeautyStats) -> Unit)? = null,
    val onEffectInitialized: (() -> Unit)? = null,
    val onEffectDestroyed: (() -> Unit)? = null
)
