/*
 * Receives frame, lifecycle, completion and failure events for an animation; only shouldRender has
 * a default, which accepts every config.
 */
package anim.callback

import anim.AnimationConfig

interface AnimationCallback {
    fun onFrame(frameIndex: Int, config: AnimationConfig)

    // 判断这个动画是否应该被渲染
    fun shouldRender(config: AnimationConfig): Boolean {
        return true
    }

    fun onStart()

    fun onEnd()

    fun onStop()

    // 播放完成回调, 入参是否是最后一帧
    fun onVideoComplete(lastFrame: Boolean = false)

    fun onFailed(errorType: Int, errorMsg: String)
}
