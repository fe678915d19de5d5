/*
 * The ByteDance beauty processor of a room: each camera frame goes through the effects SDK's
 * BeautyEffectProcessor (made on the first frame, with ProcessorTracker reporting its steps), which
 * renders the room's stored beauty model ("<roomKey>beauty_effect_params", taken over from the
 * ByteDance key by migrateModel) into its output texture; the frame's bytes stay as they are.
 * While it runs it is the room's BeautyProcessorHolder processor, so rooms load effect items on it.
 * Its BeautyController sets the beauty panel's levels on that processor's model and applies them.
 */
package app.beauty.effect

import app.bootstrap.ProcessorTracker
import com.obrovan.base.camera.processor.beauty.BeautyModel
import com.obrovan.core.common.utils.AppContextHolder
import effect.BeautyEffectProcessor
import effect.BeautyProcessorHolder
import frame.Frame
import processor.BeautyController
import processor.BeautyProcessor
import settings.EffectConfig
import java.io.File

class BytedanceProcessor(val roomKey: String) : BeautyProcessor {
    override val name: String = "bytedance"

    private var effect: BeautyEffectProcessor? = null

    private fun effect(): BeautyEffectProcessor = effect ?: run {
        val context = AppContextHolder.get()
        val tracker = ProcessorTracker()
        tracker.migrateModel(roomKey)
        val config = EffectConfig(
            bundlePath = File(context.filesDir, "effect/$name").path,
            licenseKey = name,
            licenseSecret = "",
            beautyKey = roomKey,
            beautyParamsSource = roomKey
        )
        BeautyEffectProcessor(context, tracker, config).also {
            effect = it
            BeautyProcessorHolder.setProcessor(it)
        }
    }

    override fun process(frame: Frame): Boolean {
        effect().processBeauty(frame.data, frame.width, frame.height, frame.rotation, 0, System.nanoTime(), true, false)
        return false
    }

    private val controller = object : BeautyController {
        private fun model() = effect().getBeautyParams().getBeautyModel()

        private fun applyModel() = effect().onBeautyParamChanged(model())

        override var enabled: Boolean
            get() = model().enableBeauty
            set(value) {
                model().enableBeauty = value
                applyModel()
            }

        override fun getLevel(function: String): Double = LEVELS[function]?.get(model()) ?: 0.0

        override fun setLevel(function: String, level: Double) {
            LEVELS[function]?.set(model(), level) ?: return
            applyModel()
        }

        override fun reset() {
            val defaults = BeautyModel()
            LEVELS.values.forEach { it.set(model(), it.get(defaults)) }
            applyModel()
        }
    }

    override fun getBeautyController(): BeautyController = controller

    override fun release() {
        val current = effect ?: return
        effect = null
        if (BeautyProcessorHolder.getProcessor() === current) BeautyProcessorHolder.setProcessor(null)
        current.destroy()
    }

    private companion object {
        /** The beauty panel's function names and the model levels they set. */
        val LEVELS = mapOf(
            "美白" to BeautyModel::colorLevel, "磨皮" to BeautyModel::blurLevel, "红润" to BeautyModel::redLevel,
            "瘦脸" to BeautyModel::cheekThinLevel, "大眼" to BeautyModel::eyeEnlargingLevel,
            "滤镜" to BeautyModel::filterLevel, "妆容" to BeautyModel::makeUpLevel
        )
    }
}
