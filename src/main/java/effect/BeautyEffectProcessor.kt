/*
 * Wraps the effects SDK's EffectManager to apply beauty, makeup and sticker effects to camera
 * frames. Each call to processBeauty or renderNv21Image first runs checkOrInit, which builds the
 * manager lazily on the frame-rendering thread, reports the result to listeners and pushes the
 * current beauty model. Sticker loading runs on the caller's thread and records compose-node paths
 * in stickersMap. Item removal is queued on a private single-thread executor. Every outcome is
 * reported to the registered EffectListeners as an EffectResult tagged with this instance's
 * hashCode.
 */
package effect

import beauty.BeautyParams
import beauty.BeautyParamsImpl
import beauty.EffectSession
import settings.EffectConfig
import callback.EffectFrameResult
import callback.EffectListener
import callback.EffectResult
import cache.BeautyModelCache
import android.content.Context
import android.graphics.Point
import android.graphics.RectF
import android.os.Build
import android.os.SystemClock
import com.effectsar.labcv.core.effect.EffectManager
import com.effectsar.labcv.core.effect.EffectResourceHelper
import com.effectsar.labcv.core.license.EffectLicenseHelper
import com.effectsar.labcv.core.util.ImageUtil
import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants
import com.effectsar.labcv.effectsdk.RenderManager
import com.obrovan.base.camera.processor.beauty.BeautyModel
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * Holds one lazily created EffectManager per instance; listener may be null, in which case nobody
 * is notified until addListener is called.
 */
class BeautyEffectProcessor(
    private val context: Context,
    listener: EffectListener?,
    private val config: EffectConfig
) : BeautyProcessor, EffectSession {

    /**
     * The three STATE values drive beautyState, so the base beauty node set is replaced only when
     * enableBeauty actually flips; getVendorName gives the same string as getName without an
     * instance.
     */
    companion object {
        private const val STATE_UNSET = 0
        private const val STATE_DISABLED = 1
        private const val STATE_ENABLED = 2
        private const val VENDOR_NAME = "bytedance"
        fun getVendorName(): String {
            return VENDOR_NAME
        }
    }
    /**
     * Set once checkOrInit has run, whatever init returned; reset clears it so the next frame
     * builds a new manager.
     */
    private var initialized = false

    /**
     * Null before the first frame and after destroy; every use goes through ?. so calls made in
     * those windows do nothing.
     */
    private var effectManager: EffectManager? = null

    /**
     * Counts frames since construction or destroy; only the first two failed frames are logged at
     * error level.
     */
    @Volatile
    private var frameCount = 0

    private val tag = BeautyEffectProcessor::class.java.simpleName

    private val imageUtil = ImageUtil()

    /**
     * Last base-node configuration sent to the manager; starts UNSET so the first
     * onBeautyParamChanged always sends one.
     */
    private var beautyState = STATE_UNSET
    /**
     * Maps an item id, as a string, to the compose-node path loaded for it, so destroyItem can
     * remove a sticker by id.
     */
    private val stickersMap = HashMap<String, String>()
    private val lock = Any()
    /**
     * Every executor thread gets the fixed name from newThread, which shows up in the render log
     * lines.
     */
    private val threadFactory = ThreadFactory { r -> newThread(r) }
    /**
     * A single thread runs queued removals one at a time in submission order; destroy shuts it
     * down and sets it to null, so later destroyItem and destroyAllItems calls do nothing.
     */
    private var executor: ExecutorService? =
        Executors.newSingleThreadExecutor(threadFactory)
    /**
     * Copy-on-write set, so listeners can be added or removed from any thread while a callback
     * loop is iterating; the same listener is never held twice.
     */
    private val listeners = CopyOnWriteArraySet<EffectListener?>()

    // Cached model for the configured key, otherwise the built-in defaults
    private val beautyModel: BeautyModel = config.beautyKey?.let { key ->
        BeautyModelCache.setStorage(config.beautyStorage)
        BeautyModelCache.load(key)
    } ?: BeautyModel(
        "", 0.0, false, 0.5, 0.0, 0.35, 4, 0.7, 0.35, 0.0, 0.0, 0.15, false, 0.0, 0.0, 0.7,
        0.0, 0.15, 0.0, 0.0, 0.0, 0.5, 0.5, true
    )

    /**
     * Passes this instance as the EffectSession, with an empty key when config has none, and the
     * model chosen above as its starting value.
     */
    private val beautyParams: BeautyParams =
        BeautyParamsImpl(config.beautyParamsSource, config.beautyKey ?: "", beautyModel, this)

    init {
        if (listener != null) {
            listeners.add(listener)
        }
    }

    private fun onEffectInitialized() {
        logger.i(tag, "onEffect :: initialized")
    }

    private fun onMessageReceived(type: Int, arg1: Int, arg2: Int, obj: String?) {
        logger.d(tag, "onMessageReceived :: $type / $arg1 / $arg2 / $obj")
    }

    /**
     * Removes every recorded sticker node in one call, then empties the map before notifying, so a
     * later destroyItem for one of those ids takes the by-url branch.
     */
    private fun clearAllItems() {
        effectManager?.removeComposeNodes(stickersMap.values.toTypedArray())
        stickersMap.clear()
        for (l in listeners) {
            l?.onItemsCleared(
                EffectResult(
                    getName(),
                    map = mapOf(
                        "instance_id" to this.hashCode()
                    )
                )
            )
        }
    }

    /**
     * With a recorded id, the stored path is removed and the id forgotten; status is 0 when the
     * SDK returns 0, otherwise 301. For example id 7 mapped to a path, with removeComposeNodes
     * returning 0, gives status 0 and an empty message.
     */
    private fun destroyItemInternal(itemId: Int, itemUrl: String?) {
        val stickerUrl = stickersMap[itemId.toString()]
        if (stickerUrl != null) {
            val ret = effectManager?.removeComposeNodes(arrayOf(stickerUrl))
            stickersMap.remove(itemId.toString())
            for (l in listeners) {
                l?.onItemDestroyed(
                    itemId, itemUrl ?: "",
                    EffectResult(
                        getName(),
                        if (ret == 0) 0 else 301,
                        if (ret == 0) "" else "unload item failed by id",
                        hashMapOf(
                            "ret" to ret.toString(),
                            "instance_id" to this.hashCode()
                        )
                    )
                )
            }
        } else {
            // Without a recorded id, the caller's url is used as the node path directly; the
            // status code stays 0 and only the message reflects ret.
            val ret = effectManager?.removeComposeNodes(arrayOf(itemUrl))
            for (l in listeners) {
                l?.onItemDestroyed(
                    itemId, itemUrl ?: "",
                    EffectResult(
                        getName(),
                        0,
                        if (ret == 0) "" else "unload item failed by url",
                        hashMapOf(
                            "ret" to ret.toString(),
                            "instance_id" to this.hashCode()
                        )
                    )
                )
            }
        }
    }

    private fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "ByteDanceEffectThread")
    }

    /**
     * Order matters: the executor stops taking tasks first, and the manager field is cleared
     * before mgr.destroy(), so tasks already queued, which still run after shutdown, see a null
     * manager and skip their SDK calls.
     */
    override fun destroy() {
        logger.v(tag, "destroy ::")

        executor?.shutdown()
        executor = null

        val mgr = effectManager
        effectManager = null

        imageUtil.release()
        mgr?.destroy()
        for (l in listeners) {
            l?.onDestroyed(
                EffectResult(
                    getName(),
                    map = mapOf(
                        "instance_id" to this.hashCode()
                    )
                )
            )
        }
        // Clearing after onDestroyed means no later callback reaches old listeners; frameCount
        // returns to zero so error logging of early failures starts over.
        listeners.clear()
        frameCount = 0
    }

    override fun getName(): String {
        return VENDOR_NAME
    }

    /**
     * Releases ImageUtil textures and forces checkOrInit to run again on the next frame; the
     * existing manager and stickersMap are left as they are.
     */
    override fun reset() {
        logger.v(tag, "reset ::")
        initialized = false
        imageUtil.release()
    }

    /**
     * Queued on the executor so the removal runs after any removal already pending.
     */
    override fun destroyAllItems() {
        logger.d(tag, "destroyAllItem ::")
        executor?.execute {
            clearAllItems()
        }
    }

    /**
     * Ignored until checkOrInit has set initialized, so models pushed before the first frame are
     * applied only through applyBeautyParams.
     */
    override fun onBeautyParamChanged(beautyModel: BeautyModel) {
        if (!initialized) return
        logger.i(
            tag,
            "onBeautyParamChanged :: beautySetUpStatus = ${beautyState}  it.enableBeauty = ${beautyModel.enableBeauty}"
        )
        // When beauty turns off, the node list is emptied only on the transition into DISABLED;
        // repeated calls with enableBeauty false leave the nodes alone. Intensity updates below
        // still run in either case.
        if (!beautyModel.enableBeauty) {
            if (beautyState != STATE_DISABLED) {
                effectManager?.setComposeNodes(arrayOf())
            }
            beautyState = STATE_DISABLED
        } else if (beautyState != STATE_ENABLED) {
            // Moving from UNSET or DISABLED installs the three base nodes that the intensity
            // updates below address; an already ENABLED state skips this to avoid resetting them.
            effectManager?.setComposeNodes(
                arrayOf(
                    "beauty_Android_lite",
                    "beauty_4Items",
                    "reshape_lite"
                )
            )
            beautyState = STATE_ENABLED
        }
        //美颜参数处理
        effectManager?.updateComposerNodeIntensity(
            "beauty_Android_lite",
            "smooth",
            beautyModel.blurLevel.toFloat()
        )
        // Whiten is capped at 1, so colorLevel 1.4 becomes 1.0 while 0.6 passes through unchanged;
        // the other intensities are sent as given.
        effectManager?.updateComposerNodeIntensity(
            "beauty_Android_lite",
            "whiten",
            if (beautyModel.colorLevel > 1) 1f else beautyModel.colorLevel.toFloat()
        )
        effectManager?.updateComposerNodeIntensity(
            "reshape_lite",
            "Internal_Deform_Eye",
            beautyModel.eyeEnlargingLevel.toFloat()
        )       //大眼
        effectManager?.updateComposerNodeIntensity(
            "beauty_Android_lite",
            "sharp",
            beautyModel.sharpen.toFloat()
        )     //锐化
        effectManager?.updateComposerNodeIntensity(
            "reshape_lite",
            "Internal_Deform_Overall",
            beautyModel.cheekThinLevel.toFloat()
        )  //小脸
        effectManager?.updateComposerNodeIntensity(
            "reshape_lite",
            "Internal_Deform_Forehead",
            beautyModel.hairLine.toFloat()
        )  //发际线
        effectManager?.updateComposerNodeIntensity(
            "reshape_lite",
            "Internal_Deform_Zoom_Jawbone",
            beautyModel.chinLevel.toFloat()
        )  //下巴
        effectManager?.updateComposerNodeIntensity(
            "reshape_lite",
            "Internal_Deform_Nose",
            beautyModel.deformNose.toFloat()
        )        //鼻子
        effectManager?.updateComposerNodeIntensity(
            "reshape_lite",
            "Internal_Deform_ZoomMouth",
            beautyModel.deformZoomMouth.toFloat()
        )//大小嘴
        effectManager?.updateComposerNodeIntensity(
            "beauty_4Items",
            "BEF_BEAUTY_BRIGHTEN_EYE",
            beautyModel.lightEye.toFloat()
        )     //亮眼
        effectManager?.updateComposerNodeIntensity(
            "beauty_4Items",
            "BEF_BEAUTY_WHITEN_TEETH",
            beautyModel.whiteTooth.toFloat()
        )    //白牙
        effectManager?.updateComposerNodeIntensity(
            "beauty_4Items",
            "BEF_BEAUTY_REMOVE_POUCH",
            beautyModel.removePouch.toFloat()
        )    //去眼袋
        effectManager?.updateComposerNodeIntensity(
            "beauty_4Items",
            "BEF_BEAUTY_SMILES_FOLDS",
            beautyModel.smilesFolds.toFloat()
        )    //法令纹
        // With makeup on, every makeupMap key other than the current filterName has its
        // style_makeup node removed (on API 24 and up), so only the selected style stays applied.
        if (beautyModel.enableMakeUp) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for ((key, _) in beautyModel.makeupMap) {
                    if (beautyModel.filterName != key) {
                        effectManager?.removeComposeNodes(arrayOf("style_makeup/$key"))
                    }
                }
            }
            logger.i(
                tag,
                "onBeautyParamChanged :: filterName = ${beautyModel.filterName}  filterLevel = ${beautyModel.filterLevel}  makeUpLevel = ${beautyModel.makeUpLevel}"
            )
            // An empty filterName adds no node, so makeup stays cleared apart from the removals
            // above; otherwise the style node is appended and both its filter and makeup strengths
            // are set.
            if (beautyModel.filterName.isNotEmpty()) {
                effectManager?.appendComposeNodes(arrayOf("style_makeup/${beautyModel.filterName}"))
                effectManager?.updateComposerNodeIntensity(
                    "style_makeup/${beautyModel.filterName}", "Filter_ALL",
                    beautyModel.filterLevel.toFloat()
                )
                effectManager?.updateComposerNodeIntensity(
                    "style_makeup/${beautyModel.filterName}", "Makeup_ALL",
                    beautyModel.makeUpLevel.toFloat()
                )
            }
        } else {
            // With makeup off, only the node for the current filterName is removed; nodes named
            // after other keys are not touched here.
            effectManager?.removeComposeNodes(arrayOf("style_makeup/${beautyModel.filterName}"))
        }
    }

    /**
     * Runs on the caller's thread, not the executor, and returns the raw SDK code with a short
     * text, which listeners also receive as status 0, 201 or 202.
     */
    override fun loadItem(id: Int, url: String, giftUuid: String?): Pair<Int, String> {
        logger.v(tag, "loadItem :: id = $id  url = $url")
        val name: String
        val ret: Int
        if (url.isNotEmpty()) {
            // A null manager, before the first frame or after destroy, yields 203, which is
            // reported as status 201.
            ret = effectManager?.appendComposeNodes(arrayOf(url))
                ?: 203
            name = if (ret == 0) "success" else "load item failed"
            // The id is recorded even when appending fails, so a later destroyItem for it still
            // goes through the by-id branch.
            stickersMap[id.toString()] = url
            for (l in listeners) {
                l?.onItemLoaded(
                    id, url,
                    EffectResult(
                        getName(),
                        if (ret == 0) 0 else 201,
                        if (ret == 0) "" else "load item failed",
                        hashMapOf(
                            "ret" to ret.toString(),
                            "instance_id" to this.hashCode()
                        ),
                        giftUuid ?: ""
                    )
                )
            }
        } else {
            // An empty url touches no nodes and records nothing; it returns 100 and reports status
            // 202.
            ret = 100
            name = "url not exist"
            for (l in listeners) {
                l?.onItemLoaded(
                    id, url,
                    EffectResult(
                        getName(),
                        202,
                        "url not exist",
                        hashMapOf(
                            "instance_id" to this.hashCode()
                        ),
                        giftUuid ?: ""
                    )
                )
            }
        }
        return Pair(ret, name)
    }

    /**
     * Removal is deferred to the executor, so the node may still be applied for a frame or two
     * after this returns.
     */
    override fun destroyItem(id: Int, url: String?) {
        logger.d(tag, "destroyItem :: id = $id  url = $url")
        executor?.execute {
            destroyItemInternal(id, url)
        }
    }

    /**
     * Takes an external OES camera texture, copies it into a 2D texture, processes that into a
     * second texture and returns the second one; the byte buffer is passed back unchanged.
     */
    override fun renderNv21Image(
        buffer: ByteArray,
        width: Int, height: Int, rotation: Int, texId: Int,
        timeStamp: Long,
        videoProcessorMirror: Boolean
    ): EffectFrameResult {
        // Counting happens before checkOrInit, so the first frame is counted as 1 even if
        // initialization fails.
        frameCount += 1

        var start = SystemClock.elapsedRealtime()
        checkOrInit(width, height, rotation)
        // The OES-to-2D copy applies the flip built here from videoProcessorMirror, so mirroring
        // happens before effects run.
        val transition = ImageUtil.Transition().flip(false, videoProcessorMirror)
        val inputTexture = imageUtil.transferTextureToTexture(
            texId,
            EffectsSDKEffectConstants.TextureFormat.Texture_Oes,
            EffectsSDKEffectConstants.TextureFormat.Texure2D,
            width, height,
            transition
        )
        val outputTexture = imageUtil.prepareTexture(width, height)
        // Only exact multiples 0, 90, 180 and 270 map to a rotation; any other value, for example
        // 45 or -90, falls back to 0.
        val rotationValue = when (rotation) {
            0 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0

            90 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_90

            180 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_180

            270 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_270

            else -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0
        }
        // ret is null when there is no manager, so the check below treats that the same as a
        // failed process call.
        val ret =
            effectManager?.process(
                inputTexture, outputTexture,
                width, height,
                rotationValue, System.nanoTime()
            )

        // Failures on frames 1 and 2 log at error level; every other frame, failed or not, logs at
        // warn level with the elapsed milliseconds.
        if (ret != true && frameCount < 3) {
            logger.e(
                tag,
                "renderNv21Image[${Thread.currentThread().name}] :: ret = $ret, inputTextId = $texId, outTextId = $outputTexture, size = $width x $height rotation = $rotationValue, cost = ${(SystemClock.elapsedRealtime() - start)}"
            )
        } else {
            logger.w(
                tag,
                "renderNv21Image[${Thread.currentThread().name}] :: ret = $ret, inputTextId = $texId, outTextId = $outputTexture, size = $width x $height rotation = $rotationValue, cost = ${(SystemClock.elapsedRealtime() - start)}"
            )
        }
        // The output texture is returned even when processing failed, so callers always get a
        // texture id to draw.
        return EffectFrameResult(
            outputTexture,
            false,
            buffer, rotation
        )
    }

    /**
     * Runs only on the first frame after construction or reset; the width, height and rotation are
     * used solely for the onViewChanged notification.
     */
    private fun checkOrInit(bufferWidth: Int, bufferHeight: Int, rotationDegree: Int) {
        if (initialized) return
        // useNewInstance chooses between a fresh license helper and the shared one from
        // getInstance.
        val licenseHelper =
            if (config.useNewInstance) EffectLicenseHelper.newInstance(
                context, config.bundlePath,
                config.licenseKey, config.licenseSecret
            ) else EffectLicenseHelper.getInstance(
                context, config.bundlePath, config.licenseKey, config.licenseSecret
            )
        val resourceHelper = EffectResourceHelper(context, config.bundlePath)
        effectManager = EffectManager(context, resourceHelper, licenseHelper)
        effectManager?.setOnEffectListener { onEffectInitialized() }

        // A null manager falls back to -2.
        var ret = effectManager?.init() ?: -2
        // The SDK codes -11, -1 and 0 are reported as status 0 and every other code as 101; the
        // raw code travels in sdk_code. For example init returning -1 gives status 0 with sdk_code
        // "-1".
        var name =
            if (ret == -11 || ret == -1 || ret == 0) 0 else 101
        for (l in listeners) {
            l?.onInitialized(
                EffectResult(
                    getName(),
                    name,
                    map = hashMapOf(
                        "sdk_code" to ret.toString(),
                        "bundle_path" to config.bundlePath,
                        "instance_id" to this.hashCode(),
                        "license_path" to (licenseHelper.getLicensePath() ?: "")
                    )
                )
            )
        }
        // Set before applyBeautyParams because onBeautyParamChanged returns early while
        // initialized is false; it stays true even when init failed, so no retry occurs until
        // reset.
        initialized = true
        logger.d(
            tag,
            "checkOrInit :: initialize : ret = ${RenderManager.formatErrorCode(ret)}, assetPath = ${config.bundlePath}, licensePath = ${licenseHelper.getLicensePath()}"
        )

        // Sends the model currently held by beautyParams, so settings made before the first frame
        // take effect now.
        applyBeautyParams()

        effectManager?.addMessageListener { type, arg1, arg2, obj ->
            onMessageReceived(type, arg1, arg2, obj)
        }
        // Listeners receive the buffer size and rotation with an empty RectF and -1 for the
        // remaining arguments.
        for (l in listeners) {
            l?.onViewChanged(Point(bufferWidth, bufferHeight), rotationDegree, RectF(), -1, -1)
        }
    }

    override fun addListener(listener: EffectListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: EffectListener) {
        listeners.remove(listener)
    }

    override fun getBeautyParams(): BeautyParams {
        return beautyParams
    }

    private fun applyBeautyParams() {
        onBeautyParamChanged(beautyParams.getBeautyModel())
    }

    /**
     * Unlike renderNv21Image, the caller's texture goes straight to the SDK without a copy or
     * flip, and the caller's timestamp is used; the mirror flag is not read.
     */
    override fun processBeauty(
        bufferArray: ByteArray,
        width: Int, height: Int, rotation: Int, texId: Int, timeStamp: Long, isFront: Boolean,
        mirror: Boolean
    ): EffectFrameResult {
        frameCount += 1
        var start = SystemClock.elapsedRealtime()
        checkOrInit(width, height, rotation)
        val outputTexture = imageUtil.prepareTexture(width, height)
        val rotationValue = when (rotation) {
            0 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0

            90 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_90

            180 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_180

            270 -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_270

            else -> EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0
        }
        // Camera facing is set on every frame before processing, so switching cameras takes effect
        // on the next call.
        effectManager?.setCameraPosition(isFront)
        val ret =
            effectManager?.process(
                texId, outputTexture,
                width, height,
                rotationValue, timeStamp
            )

        // Same logging rule as renderNv21Image: error level only for failures on the first two
        // counted frames.
        if (ret != true && frameCount < 3) {
            logger.e(
                tag,
                "processBeauty[${Thread.currentThread().name}] :: ret = $ret, inputTextId = $texId, outTextId = $outputTexture, size = $width x $height rotation = $rotationValue, cost = ${(SystemClock.elapsedRealtime() - start)}"
            )
        } else {
            logger.w(
                tag,
                "processBeauty[${Thread.currentThread().name}] :: ret = $ret, inputTextId = $texId, outTextId = $outputTexture, size = $width x $height rotation = $rotationValue, cost = ${(SystemClock.elapsedRealtime() - start)}"
            )
        }
        return EffectFrameResult(
            outputTexture,
            false,
            bufferArray, rotation
        )
    }
}
