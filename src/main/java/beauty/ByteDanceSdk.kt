/*
 * Whether the ByteDance effect SDK is in the app: its render class can be loaded. Without it every
 * room uses the "faceunity" picture processor.
 */
package beauty

object ByteDanceSdk {

    private val available: Boolean by lazy {
        runCatching { Class.forName("com.effectsar.labcv.effectsdk.RenderManager") }.isSuccess
    }

    @JvmStatic
    fun isAvailable(): Boolean = available
}
