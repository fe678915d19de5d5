/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the effects SDK's GL texture helper (a renderer, not rebuilt); it holds no textures.
 */
package io.agora.beautyapi.bytedance.utils

class ImageUtil {
    fun release() {}
}
