/*
 * Keeps one call float view in a system overlay window and drives it from bus events and app
 * lifecycle callbacks. The init block registers the object with EventHub and restores the last
 * saved position from preferences. An EventShowLoveCallFloat event creates the view, adds it to
 * the WindowManager and binds its data. Cancel, refuse and close events, or an onHide callback,
 * remove it again through destroy. Going to the background only hides the view, so showFloatView
 * can bring it back. The floatView reference is the shared state: floatBean, isSendCall and
 * hasFloatView all read it and become null or false once destroy clears it.
 */
package app.overlay

import org.greenrobot.eventbus.Subscribe
import calls.CancelCallEvent
import calls.RefuseCallEvent
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.delegate.ActivityStateChecker
import app.floatview.lifecycle.FloatViewLifecycleCallbacks
import app.floatview.lifecycle.FloatViewLifecycleListener
import com.luck.picture.lib.PictureSelectorActivity
import com.obrovan.core.common.utils.ToastUtil
import com.tencent.cloud.huiyansdkface.facelight.ui.FaceVerifyActivity
import com.yalantis.ucrop.UCropActivity
import com.daltavia.business.moment.ui.activity.VideoFullScreenActivity
import com.daltavia.ui.live.group.FloatingOnTouchListener
import com.daltavia.ui.live.love_video.bean.LoveCallFloatBean
import com.daltavia.ui.live.love_video.event.EventCloseLoveCallFloat
import com.daltavia.ui.live.love_video.event.EventShowLoveCallFloat
import com.daltavia.ui.live.love_video.view.BaseCallFloatView
import com.daltavia.ui.live.love_video.view.VideoCallFloatView
import com.daltavia.ui.picture_viewer.ImageViewerActivity
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import eventhub.EventHub
import scoped.ScopeOwner
import liveroom.LiveRoomViewModel
import util.StringUtils
import live.floatview.LiveFloatBinder
import common.DensityUtils
import screen.ScreenUtils
import org.greenrobot.eventbus.ThreadMode

object LoveCallFloatViewManager : ScopeOwner {

    /**
     * Public read, private write; destroy copies the view's own countdown here, or resets it to 30
     * when no view exists.
     */
    var autoHideCountdown = 30L
        private set

    private var floatHelper: FloatViewLifecycleCallbacks? = null
    private var floatView: BaseCallFloatView? = null
    private var windowManager: WindowManager? = null
    private var anchorY: Int = 0

    private var lastX: Int = 0
    private var lastY: Int = 0


    const val LAST_X_KEY = "float_call_last_x"
    const val LAST_Y_KEY = "float_call_last_y"

    /**
     * Runs on first access to the object, so the event handlers below receive nothing until
     * something touches the manager.
     */
    init {
        EventHub.register(this)
        val context = ActivityStateChecker.getAppContext()
        lastX = PreferenceUtils.getInt(
            context,
            LAST_X_KEY, 0
        )
        lastY = PreferenceUtils.getInt(
            context,
            LAST_Y_KEY, 0
        )
    }

    /**
     * 销毁浮窗
     */
    @JvmStatic
    fun destroy(cancel: Boolean = true) {
        LogUtils2.log("LoveCallFloatViewManager", "destroy :: cancel = $cancel, isExist = ${floatView != null}, isAttachedToWindow = ${floatView?.isAttachedToWindow}")
        // Read before the view reference is cleared, so the view's remaining countdown is kept
        // after the view is gone.
        autoHideCountdown = floatView?.autoHideCountdown ?: 30L
        // removeView is called only while attached, but the reference is cleared either way, so a
        // later create starts fresh.
        if (floatView?.isAttachedToWindow == true) {
            floatView?.destroy(cancel)
            windowManager?.removeView(floatView)
        }
        floatView = null
    }

    /**
     * 隐藏浮窗，但不销毁
     */
    @JvmStatic
    fun hideFloatView() {
        floatView?.hide()
    }

    @JvmStatic
    fun hasFloatView(): Boolean {
        return floatView != null
    }

    @JvmStatic
    fun isFloatVisible(): Boolean {
        return floatView?.visibility == View.VISIBLE
    }

    @JvmStatic
    fun init(appContext: Context) {
        // Guarded so repeated calls register the lifecycle callbacks only once.
        if (floatHelper == null) {
            val callWhiteList = arrayOf<Class<*>>(
                PictureSelectorActivity::class.java,
                UCropActivity::class.java,
                FaceVerifyActivity::class.java,
                ImageViewerActivity::class.java,
                VideoFullScreenActivity::class.java
            )
            // The listener maps lifecycle changes onto this object: onShow shows the view, onHide
            // fully destroys it with cancel = true, and going to the background or onDestroy only
            // hides it.
            floatHelper =
                FloatViewLifecycleCallbacks(callWhiteList, emptyArray(), emptyArray()).apply {
                    register(appContext, object : FloatViewLifecycleListener {
                        override fun onShow() {
                            showFloatView()
                        }

                        override fun onHide(showToast: Boolean) {
                            destroy()
                        }

                        override fun onAppBackground() {
                            hideFloatView()
                        }

                        override fun onDestroy() {
                            hideFloatView()
                        }
                    })
                }
        }
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        // Side effect: the window manager is set here, and createFloatView needs it set before it
        // builds the touch listener and calls addView.
        windowManager = ActivityStateChecker.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams()
        // With TOP or LEFT gravity, params.x and params.y are offsets from the screen's top-left
        // corner, which is what the saved position stores.
        params.gravity = Gravity.TOP or Gravity.LEFT
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        // The window takes no input focus, and touches outside its bounds go through to the
        // windows behind it.
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        // 32 | 8 = 40
        //属性 format
        params.format = PixelFormat.RGBA_8888
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        return params
    }

    /**
     * 创建浮窗
     */
    fun createFloatView(isAudioFloat: Boolean) {
        val context = ActivityStateChecker.getAppContext()
        // Does nothing if a view already exists, so repeated show events never stack windows.
        if (floatView == null) {
            floatView = VideoCallFloatView(context)
            val floatViewWidth = DensityUtils.dp2px(80)
            val floatViewHeight = DensityUtils.dp2px(80)
            val margin = DensityUtils.dp2px(6f)
            floatView?.apply {
                // Called first because it also sets windowManager, which the touch listener below
                // receives.
                val params = createLayoutParams()
                //将其与FloatingOnTouchListener绑定
                setOnTouchListener(
                    FloatingOnTouchListener(
                        params,
                        floatViewWidth,
                        windowManager
                    )
                )
                // A saved position is reused only when both coordinates are positive; otherwise
                // the view goes to the right edge. Example: if dp2px gives 240 for 80 and 18 for
                // 6, on a 1080-wide screen x = 1080 − 240 − 18 = 822. With anchorY 1500 and a
                // 72-pixel status bar, y = 1500 − 72 − 240 − 18 = 1170.
                if (lastX > 0 && lastY > 0) {
                    params.x = lastX
                    params.y = lastY
                } else {
                    params.x = ScreenUtils.screenWidth - floatViewWidth - margin
                    params.y = if (anchorY > 0) {
                        anchorY - ScreenUtils.getStatusBarHeight() - floatViewHeight - margin
                    } else {
                        DensityUtils.dp2px(200f)
                    }
                }
                windowManager?.addView(this, params)
                // Runs after floatView is assigned, so hasFloatView passes and the start position
                // is stored.
                saveLastPosition(params.x, params.y)
            }
        }
    }

    /**
     * 显示浮窗
     */
    @JvmStatic
    fun showFloatView() {
        // Without overlay permission the view stays hidden.
        if (!FloatWindowHelper.hasOverlayPermission()) {
            return
        }
        floatView?.show()
    }

    @JvmStatic
    fun setAnchorY(floatViewX: Int, floatViewY: Int) {
        // Only the first nonzero value is kept; later calls change nothing until anchorY is zero
        // again.
        if (anchorY == 0) {
            anchorY = floatViewY
        }
    }

    @JvmStatic
    fun saveLastPosition(x: Int, y: Int) {
        // Ignored when no view exists. Zero or negative coordinates update memory but are not
        // saved, and createFloatView then falls back to the default position.
        if (!hasFloatView()) return
        lastX = x
        lastY = y
        if (x > 0 && y > 0) {
            PreferenceUtils.putInt(ActivityStateChecker.getAppContext(), LAST_X_KEY, lastX)
            PreferenceUtils.putInt(ActivityStateChecker.getAppContext(), LAST_Y_KEY, lastY)
        }
    }

    /**
     * 取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive1v1CancelCallEvent(event: CancelCallEvent) {
        LogUtils2.log("LoveCallFloatViewManager", "receive1v1CancelCallEvent :: content = ${event.content}")
        // Returns when there is no bean or this side placed the call, so the cancel toast shows
        // only on the receiving side.
        if (floatBean?.isSendCall != false) {
            return
        }
        ToastUtil.show(event.content ?: "对方已取消")
        destroy(false)
    }


    /**
     * 拒绝
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive1v1RefuseEvent(event: RefuseCallEvent) {
        LogUtils2.log("LoveCallFloatViewManager", "receive1v1RefuseEvent :: content = ${event.content}")
        // Tracked for every refuse event, but the view is closed only when this side placed the
        // call.
        LiveRoomViewModel.track("refuse", uniqueId = floatBean?.uniqueId)
        if (floatBean?.isSendCall == true) {
            ToastUtil.show(event.content ?: "对方已拒绝")
            destroy(false)
        }
    }

    /**
     * 关闭浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseLoveCallFloatEvent(event: EventCloseLoveCallFloat) {
        LogUtils2.log("LoveCallFloatViewManager", "receiveCloseLoveCallFloatEvent ::")
        destroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLoveCallFloatEvent(event: EventShowLoveCallFloat) {
        //浮窗已显示则不重复弹出
        if (isFloatVisible()) {
            return
        }
        if (!FloatWindowHelper.hasOverlayPermission()) {
            return
        }
        if (StringUtils.isEmpty(event.floatBean?.userId)) {
            return
        }
        createFloatView(event.floatBean?.isAudioCall == true)
        // Binds whatever view exists, whether it was just created or kept from an earlier event.
        floatView?.let { LiveFloatBinder.bind(it, event.floatBean, isResume = false) }
    }


    /**
     * False when there is no view or no bean.
     */
    fun isSendCall() = floatView?.floatBean?.isSendCall == true

    /**
     * Read live from the current view, so it becomes null as soon as destroy runs.
     */
    val floatBean: LoveCallFloatBean?
        get() = floatView?.floatBean
}
