/*
 * The beauty processor the RTC path shares (one at a time): obtainProcessor gives the shared one when
 * it is of the asked class, else ends it and makes one of that class for the scenario (the room
 * kind); saveModel keeps the beauty model under the scenario's key. The shared processor is also the
 * room's BeautyProcessorHolder processor, where presenters load effect items.
 */
package holder

import app.bootstrap.ProcessorTracker
import beauty.BeautyProcessor
import com.obrovan.core.common.utils.AppContextHolder
import effect.BeautyEffectProcessor
import effect.BeautyProcessorHolder
import effect.ByteDanceProcessor
import fu.FaceUnityProcessor
import settings.EffectConfig
import java.io.File

object ProcessorHolder {
    @Volatile
    private var shared: BeautyProcessor? = null

    @JvmStatic
    fun getSharedProcessor(): BeautyProcessor? = shared

    @JvmStatic
    @Synchronized
    fun obtainProcessor(type: Class<out BeautyProcessor>, scenario: String, saveModel: Boolean): BeautyProcessor? {
        shared?.let { if (type.isInstance(it)) return it }
        val context = AppContextHolder.get()
        val created: BeautyProcessor? = when (type) {
            ByteDanceProcessor::class.java -> {
                val tracker = ProcessorTracker()
                tracker.migrateModel(scenario)
                val name = BeautyEffectProcessor.getVendorName()
                BeautyEffectProcessor(
                    context, tracker,
                    EffectConfig(
                        bundlePath = File(context.filesDir, "effect/$name").path,
                        licenseKey = name,
                        licenseSecret = "",
                        beautyKey = if (saveModel) scenario else null,
                        beautyParamsSource = scenario
                    )
                )
            }
            FaceUnityProcessor::class.java -> FaceUnityProcessor(scenario, saveModel)
            else -> null
        }
        val old = shared
        shared = created
        if (BeautyProcessorHolder.getProcessor() === old) BeautyProcessorHolder.setProcessor(created)
        old?.destroy()
        return created
    }
}
