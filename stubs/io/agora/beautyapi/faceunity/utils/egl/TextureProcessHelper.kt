/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): runs a texture filter on its own GL thread (a renderer, not rebuilt): the stand-in calls the
 * filter with the frame on the caller's thread and gives back its texture.
 */
package io.agora.beautyapi.faceunity.utils.egl

class TextureProcessHelper {
    class FrameInfo(val textureId: Int, val textureType: Int, val width: Int, val height: Int, val rotation: Int, val isFrontCamera: Boolean, val isMirror: Boolean)

    private var filter: ((FrameInfo) -> Int)? = null

    fun setFilter(filter: (FrameInfo) -> Int) {
        this.filter = filter
    }

    fun process(
        texId: Int, texType: Int, width: Int, height: Int, rotation: Int, transformMatrix: FloatArray,
        isFrontCamera: Boolean, isMirror: Boolean
    ): Int = filter?.invoke(FrameInfo(texId, texType, width, height, rotation, isFrontCamera, isMirror)) ?: -1

    fun release() {
        filter = null
    }
}
