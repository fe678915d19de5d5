package app.beauty.effect

import app.beauty.factory.ProcessorFactory
import com.obrovan.base.camera.processor.beauty.BeautyModel
import effect.BeautyEffectProcessor
import effect.BeautyProcessorHolder
import frame.Frame
import json.JsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import storage.StorageManager

// The 1v1 match screen's ByteDance picture processor (made by ProcessorFactory for "one2one", as
// the screen makes it) renders its camera frames through the effects SDK's BeautyEffectProcessor:
// the first frame takes the stored ByteDance beauty model over to the one2one key, starts the
// effect processor (reported by ProcessorTracker), and room effect items load on it through
// BeautyProcessorHolder.
@RunWith(RobolectricTestRunner::class)
class BytedanceProcessorTest {

    private var processor: BytedanceProcessor? = null

    @After
    fun tearDown() {
        processor?.release()
        StorageManager.getPrimaryStore().putString("bytedancebeauty_effect_params", null)
        StorageManager.getPrimaryStore().putString("one2onebeauty_effect_params", null)
    }

    @Test
    fun matchScreenFramesRunTheStoredBeautyModelThroughTheEffectProcessor() {
        val stored = BeautyModel(filterName = "jp", enableMakeUp = true, filterLevel = 0.6)
        StorageManager.getPrimaryStore().putString("bytedancebeauty_effect_params", JsonUtils.toJson(stored))
        ShadowLog.clear()

        val processor = ProcessorFactory.create(BytedanceProcessor::class.java, "one2one", true) as BytedanceProcessor
        this.processor = processor
        processor.process(Frame(ByteArray(16), 4, 4, 90))

        val effect = BeautyProcessorHolder.getProcessor() as BeautyEffectProcessor
        assertEquals("jp", effect.getBeautyParams().getBeautyModel().filterName)
        assertEquals(stored, JsonUtils.fromJson(StorageManager.getPrimaryStore().getString("one2onebeauty_effect_params"), BeautyModel::class.java))
        assertEquals((0 to "success"), effect.loadItem(20001, "stickers/first_effect.bd"))
        val events = ShadowLog.getLogsForTag("ActionTracker").map { it.msg }
        assertTrue(events.toString(), events.any { it.startsWith("/base/processors/bytedance/init ") && it.contains("code=0") })
        assertTrue(events.toString(), events.any { it.startsWith("/base/processors/bytedance/load_item ") && it.contains("id=20001") })

        processor.release()
        assertNull(BeautyProcessorHolder.getProcessor())
    }
}
