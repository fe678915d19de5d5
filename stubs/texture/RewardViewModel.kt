/*
 * Stand-in for the FaceUnity SDK's texture converter (a renderer, not rebuilt; the app names it
 * RewardViewModel): it draws nothing, so a conversion hands the input texture on.
 */
package texture

class RewardViewModel {
    enum class TextureType {
        TEXTURE_OES,
        TEXTURE_2D
    }

    class Transform {
        var flipH = false
            private set
        var flipV = false
            private set

        fun setFlip(horizontal: Boolean, vertical: Boolean): Transform {
            flipH = horizontal
            flipV = vertical
            return this
        }
    }

    fun convert(texId: Int, srcType: TextureType, dstType: TextureType, width: Int, height: Int, transform: Transform): Int = texId
}
