/*
 * A processor listener that reports by step (create, init, items, destroy, operations): the
 * processor's own callbacks reach these steps with their outcome in the tracker's form.
 */
package effect

import android.graphics.Point
import android.graphics.RectF
import callback.EffectResult as StepResult

/**
 * Adapts the processor's step callbacks to per-step methods that receive the tracker's
 * EffectResult. Each bridge converts the callback result with EffectResult.of, which turns its
 * detail values into text. onRectChanged has an empty default body, so view changes are ignored
 * unless an implementer overrides it. onCreateProcessor, onLoadExtraBundle, onOperate and
 * migrateModel have no bridge here and are called directly by whoever reports those steps.
 */
interface EffectListener : callback.EffectListener {
    fun onCreateProcessor(state: EffectResult)
    fun onInit(state: EffectResult)
    fun onDestroy(state: EffectResult)
    fun onLoadExtraBundle(type: String, path: String, md5: String, expectedMd5: String, state: EffectResult)
    fun onRectChanged(facePoint: Point?, faceCount: Int, points: RectF?, faceOffsetX: Int, faceOffsetY: Int) {}
    fun onLoadItem(id: Int, url: String, state: EffectResult)
    fun onUnloadItem(id: Int, url: String, state: EffectResult)
    fun onClearItem(state: EffectResult)
    fun onOperate(success: Boolean, state: EffectResult)
    fun migrateModel(scenario: String)

    override fun onInitialized(result: StepResult) = onInit(EffectResult.of(result))

    override fun onItemLoaded(id: Int, url: String, result: StepResult) = onLoadItem(id, url, EffectResult.of(result))

    override fun onItemDestroyed(id: Int, url: String, result: StepResult) = onUnloadItem(id, url, EffectResult.of(result))

    override fun onItemsCleared(result: StepResult) = onClearItem(EffectResult.of(result))

    override fun onDestroyed(result: StepResult) = onDestroy(EffectResult.of(result))

    override fun onViewChanged(size: Point, rotation: Int, faceRect: RectF, offsetX: Int, offsetY: Int) =
        onRectChanged(size, rotation, faceRect, offsetX, offsetY)
}
