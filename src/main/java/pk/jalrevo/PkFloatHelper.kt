/*
 * Routing handlers for the PK floating window. One destroys the window through PkFloatManager. The
 * other reads mic_status and intercept_scene from a route's params and asks PkFloatManager whether
 * that scene blocks going on or off mic. Both are @JvmStatic, so Java callers reach them without
 * the INSTANCE field.
 */
package pk.jalrevo

import app.live.chat.PkFloatManager
import logger.Logger2
import pk.intercept.MicScene
import pk.intercept.UnmicScene
import router.RouteRequest

object PkFloatHelper {

    private val tag = PkFloatHelper::class.java.simpleName

    @JvmStatic
    fun destroyFloatView(route: RouteRequest): Any? {
        Logger2.log(tag, "pk_float -> destroyFloatView :: route = $route")
        PkFloatManager.destroy(true)
        return null
    }

    /**
     * 根据路由参数 mic_status 与 intercept_scene 判断是否拦截
     */
    @JvmStatic
    fun isPkFloatIntercept(route: RouteRequest): Boolean {
        // A missing param defaults to 0. mic_status 0 checks both mic-up and mic-down scenes, 1
        // checks only mic-up, 2 checks only mic-down, and any other value checks neither and
        // returns false.
        val micStatus = route.params.find { it.key == "mic_status" }?.value?.toInt() ?: 0
        val interceptScene = route.params.find { it.key == "intercept_scene" }?.value?.toInt() ?: 0
        val forMic = micStatus == 0 || micStatus == 1
        val forUnmic = micStatus == 0 || micStatus == 2
        Logger2.log(tag, "pk_float -> isPkFloatIntercept :: forMic = $forMic, forUnmic = $forUnmic")

        // 上麦场景判断
        if (forMic) {
            // A mic-up hit returns at once. A miss falls through, so status 0 still gets the
            // mic-down check, whose answer is returned as is.
            if (MicScene.values().find { it.value == interceptScene }
                    ?.let { PkFloatManager.isMicIntercept(it) } == true
            ) {
                return true
            }
        }

        // 下麦场景判断
        if (forUnmic) {
            return UnmicScene.values().find { it.value == interceptScene }
                ?.let { PkFloatManager.isUnmicIntercept(it) } == true
        }

        return false
    }
}
