/*
 * The FaceUnity beauty processor. FaceUnity's SDK is not served and its renderer is not rebuilt (see
 * the FUAIKit stand-in), so a frame's texture is handed on as it came; the processor keeps the
 * room's beauty model (stored under the scenario's key when saveModel is set), the effect items
 * loaded by id, the async mode and its listeners, and reports loads, removals and its end to them.
 */
package fu

import beauty.BeautyParams
import beauty.BeautyParamsImpl
import beauty.BeautyProcessor
import beauty.EffectSession
import cache.BeautyModelCache
import callback.EffectFrameResult
import callback.EffectListener
import callback.EffectResult
import com.obrovan.base.camera.processor.beauty.BeautyModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class FaceUnityProcessor(private val scenario: String, private val saveModel: Boolean) : BeautyProcessor, EffectSession {

    private val listeners = CopyOnWriteArraySet<EffectListener>()
    private val items = ConcurrentHashMap<Int, String>()
    private val key = if (saveModel) scenario else ""
    private var beautyModel: BeautyModel = (if (saveModel) BeautyModelCache.load(scenario) else null) ?: BeautyModel()
    private val beautyParams: BeautyParams = BeautyParamsImpl(scenario, key, beautyModel, this)

    var asyncMode = false
        private set

    override fun setAsyncMode(async: Boolean) {
        asyncMode = async
    }

    override fun getName(): String = NAME

    override fun loadItem(id: Int, url: String, giftUuid: String?): Pair<Int, String> {
        items[id] = url
        val result = EffectResult(NAME, 0, "loaded", mapOf("instance_id" to hashCode()), giftUuid ?: "")
        listeners.forEach { it.onItemLoaded(id, url, result) }
        return 0 to "loaded"
    }

    override fun destroyItem(id: Int, url: String?) {
        val removed = items.remove(id) ?: return
        listeners.forEach { it.onItemDestroyed(id, removed, EffectResult(NAME, 0, "destroyed")) }
    }

    override fun destroyAllItems() {
        items.clear()
        listeners.forEach { it.onItemsCleared(EffectResult(NAME, 0, "cleared")) }
    }

    override fun renderNv21Image(
        buffer: ByteArray, width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long,
        videoProcessorMirror: Boolean
    ): EffectFrameResult = EffectFrameResult(texId, false, buffer, rotation)

    override fun processBeauty(
        bufferArray: ByteArray, width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long,
        isFront: Boolean, mirror: Boolean
    ): EffectFrameResult = EffectFrameResult(texId, false, bufferArray, rotation)

    override fun getBeautyParams(): BeautyParams = beautyParams

    override fun onBeautyParamChanged(beautyModel: BeautyModel) {
        this.beautyModel = beautyModel
    }

    override fun addListener(listener: EffectListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: EffectListener) {
        listeners.remove(listener)
    }

    override fun reset() {
        asyncMode = false
    }

    override fun destroy() {
        items.clear()
        listeners.forEach { it.onDestroyed(EffectResult(NAME, 0, "destroyed", mapOf("instance_id" to hashCode()))) }
        listeners.clear()
    }

    companion object {
        const val NAME = "faceunity"
    }
}
