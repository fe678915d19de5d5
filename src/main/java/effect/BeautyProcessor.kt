/*
 * A beauty effect processor: it renders the camera frames with the beauty model and the effect
 * items (stickers) loaded by id, and reports its steps to EffectListeners.
 */
package effect

import beauty.BeautyParams
import callback.EffectFrameResult
import callback.EffectListener

interface BeautyProcessor {
    fun getName(): String

    /** Loads the item at [url] under [id]; the SDK's code with a short text. */
    fun loadItem(id: Int, url: String, giftUuid: String? = null): Pair<Int, String>

    fun destroyItem(id: Int, url: String? = null)

    fun destroyAllItems()

    fun renderNv21Image(
        buffer: ByteArray, width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long,
        videoProcessorMirror: Boolean
    ): EffectFrameResult

    fun processBeauty(
        bufferArray: ByteArray, width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long,
        isFront: Boolean, mirror: Boolean
    ): EffectFrameResult

    /** The beauty API's name for processBeauty. */
    fun process(
        bufferArray: ByteArray, width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long,
        isFront: Boolean, mirror: Boolean
    ): EffectFrameResult? = processBeauty(bufferArray, width, height, rotation, texId, timeStamp, isFront, mirror)

    /** A front camera's texture frame with its capture and render time stamps (the ByteDance beauty API's call). */
    fun process(
        bufferArray: ByteArray, width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long,
        captureTimeStamp: Long, renderTimeStamp: Long
    ): EffectFrameResult? = processBeauty(bufferArray, width, height, rotation, texId, timeStamp, true, false)

    /** Whether frames are processed off the capture thread; processors that work in place ignore it. */
    fun setAsyncMode(async: Boolean) {}

    fun getBeautyParams(): BeautyParams

    fun addListener(listener: EffectListener)

    fun removeListener(listener: EffectListener)

    fun reset()

    fun destroy()
}
