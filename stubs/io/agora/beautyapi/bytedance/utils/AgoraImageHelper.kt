/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the GL helper that turns a camera texture upright (a renderer, not rebuilt): the stand-in
 * draws nothing and hands the input texture on.
 */
package io.agora.beautyapi.bytedance.utils

import io.agora.base.VideoFrame

class AgoraImageHelper {
    fun transformTexture(texId: Int, texType: VideoFrame.TextureBuffer.Type, width: Int, height: Int, transform: FloatArray): Int = texId

    fun release() {}
}
