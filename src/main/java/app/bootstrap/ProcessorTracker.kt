/*
 * Turns effect-processor lifecycle callbacks into analytics events, APM samples and log lines, and
 * moves stored beauty parameters between preference keys for some scenes. Each EffectListener
 * callback builds an event path /base/processors/<type>/<action> from the result's type, using
 * "unknown" when StringUtils.isEmpty reports the type as empty. It then copies code, msg and the
 * result's params into the event. Only init and load_item also go to the APM monitor. Only create,
 * init, load_bundle and load_item write log lines. migrateModel reads and writes the primary store
 * and does not depend on the callbacks.
 */
package app.bootstrap

import effect.EffectListener
import effect.EffectResult
import android.graphics.Point
import android.graphics.RectF
import com.obrovan.base.camera.processor.beauty.BeautyModel
import com.daltavia.utils.LogUtils2
import scene.SceneType
import storage.StorageManager
import util.StringUtils
import tracker.ActionTracker
import json.JsonUtils

class ProcessorTracker : EffectListener {

    /**
     * Used as the log tag for every LogUtils2 line in this class.
     */
    val tag = ProcessorTracker::class.java.simpleName

    override fun onCreateProcessor(state: EffectResult) {
        // The create event carries only the result's params, with no separate code or msg entries.
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/create") {
            putAll(state.params)
        }
        LogUtils2.info(
            tag,
            "onCreateProcessor ::" + " code = " + state.code +
                ", msg = " + state.msg +
                ", type = " + state.type
        )
    }

    override fun onInit(state: EffectResult) {
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/init") {
            // code and msg are written before putAll, so a param keyed "code" or "msg" replaces
            // them in the event.
            this["code"] = state.code.toString()
            this["msg"] = state.msg
            putAll(state.params)
        }

        // The APM sample uses group "processor_monitor", a name of "<type>_init" and the code as
        // its value; for example, type "gift" with code 0 gives name "gift_init" and value "0".
        ActionTracker.apmMonitor()
            .trackApmMonitor("processor_monitor", "${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}_init", state.code.toString()) {
                this["msg"] = state.msg
                putAll(state.params)
            }

        LogUtils2.info(
            tag,
            "onInit ::" + " code = " + state.code +
                ", msg = " + state.msg +
                ", type = " + state.type
        )
    }

    override fun onDestroy(state: EffectResult) {
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/destroy") {
            this["code"] = state.code.toString()
            this["msg"] = state.msg
            // Copying entry by entry gives the same result as putAll: later params override code
            // and msg.
            state.params.forEach {
                this[it.key] = it.value
            }
        }
    }

    override fun onLoadExtraBundle(
        type: String,
        path: String,
        md5: String,
        expectedMd5: String,
        state: EffectResult
    ) {
        // Both the actual and the expected md5 are recorded; this method does not compare them, it
        // only reports them.
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/load_bundle") {
            this["type"] = type
            this["path"] = path
            this["md5"] = md5
            this["expected_md5"] = expectedMd5
            this["code"] = state.code.toString()
            this["msg"] = state.msg
            putAll(state.params)
        }
        LogUtils2.info(
            tag,
            "onLoadExtraBundle ::" + " code = " + state.code +
                " , msg = " + state.msg +
                " , type = " + state.type
        )
    }

    override fun onRectChanged(
        facePoint: Point?,
        faceCount: Int,
        points: RectF?,
        faceOffsetX: Int,
        faceOffsetY: Int
    ) {
        // Only defers to the listener's default behaviour; face rectangle updates are neither
        // tracked nor logged here.
        super.onRectChanged(facePoint, faceCount, points, faceOffsetX, faceOffsetY)
    }

    override fun onLoadItem(id: Int, url: String, state: EffectResult) {
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/load_item") {
            this["id"] = id.toString()
            this["url"] = url
            this["code"] = state.code.toString()
            this["msg"] = state.msg
            // gift_uuid is taken from the result, so the load_item event links the item id to that
            // uuid.
            this["gift_uuid"] = state.giftUuid
            putAll(state.params)
        }

        ActionTracker.apmMonitor()
            .trackApmMonitor("processor_monitor", "${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}_load_item_code", state.code.toString()) {
                this["gift_id"] = id.toString()
                this["code"] = state.code.toString()
                this["msg"] = state.msg
                this["scene"] = state.type
                this["gift_uuid"] = state.giftUuid
                putAll(state.params)
            }

        LogUtils2.info(
            tag,
            "onLoadItem  ::" + " url = " + url +
                " , code = " + state.code +
                " , msg = " + state.msg +
                " , type = " + state.type
        )
    }

    override fun onUnloadItem(id: Int, url: String, state: EffectResult) {
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/unload_item") {
            this["id"] = id.toString()
            this["url"] = url
            this["code"] = state.code.toString()
            this["msg"] = state.msg
            state.params.forEach {
                this[it.key] = it.value
            }
        }
    }

    override fun onClearItem(state: EffectResult) {
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/clear_item") {
            this["code"] = state.code.toString()
            this["msg"] = state.msg
            state.params.forEach {
                this[it.key] = it.value
            }
        }
    }

    override fun onOperate(success: Boolean, state: EffectResult) {
        // The path ends in operate_true or operate_false, so successful and failed operations
        // become separate events.
        ActionTracker.tracker().track("/base/processors/${if (StringUtils.isEmpty(state.type)) "unknown" else state.type}/operate_${success}") {
            this["code"] = state.code.toString()
            this["msg"] = state.msg
            state.params.forEach {
                this[it.key] = it.value
            }
        }
    }

    override fun migrateModel(scenario: String) {
        // The scenario is joined to the suffix with no separator; for example, scenario "x" gives
        // the key "xbeauty_effect_params".
        val mPrefKey = "${scenario}beauty_effect_params"
        LogUtils2.info(tag, "migrateModel :: scenario = $scenario")
        when (scenario) {
            // Only these two scenes take part in migration; any other scenario only logs and
            // returns.
            SceneType.PARTY_ROOM.value, SceneType.ONE2ONE_ROOM.value -> {
                //如果 SP 内没有 FACEU 美颜参数则进行迁移操作
                val mFaceUBeautyModel: BeautyModel? =
                    JsonUtils.fromJson(StorageManager.getPrimaryStore().getString(mPrefKey), BeautyModel::class.java)
                // The source model is always read from one fixed key, whatever the scenario.
                val mByteBeautyModel: BeautyModel? = JsonUtils.fromJson(
                    StorageManager.getPrimaryStore().getString("bytedancebeauty_effect_params"),
                    BeautyModel::class.java
                )

                LogUtils2.info(tag, "migrateModel :: mByteBeautyModel = $mByteBeautyModel , \nmFaceUBeautyModel = $mFaceUBeautyModel")

                // Copies only when the scenario key holds no parseable model and the source key
                // does. An existing scenario model is never overwritten, and if neither parses,
                // nothing is written.
                if (mFaceUBeautyModel == null && mByteBeautyModel != null) {
                    StorageManager.getPrimaryStore().putString(mPrefKey, JsonUtils.toJson(mByteBeautyModel))
                    // Reads the value back from the store after writing, so the log shows what was
                    // actually persisted.
                    LogUtils2.info(tag, "migrateModel :: mPrefKey = $mPrefKey , mBeautyModel = ${StorageManager.getPrimaryStore().getString(mPrefKey)}")
                }
            }

            else -> {
                // 不需要迁移
            }
        }
    }
}
