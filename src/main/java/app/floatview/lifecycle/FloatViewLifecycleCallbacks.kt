/*
 * Maps each resumed activity to a float-view listener call, based on which configured class list
 * the activity matches. It also forwards app-background events to the same listener. The
 * constructor subscribes the object to the event bus, and register() attaches it to the
 * Application's activity callbacks and sets the listener. Until register() has set a listener,
 * every callback does nothing. Matching uses Class.isInstance, so subclasses of a listed class
 * also match.
 */
package app.floatview.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import base.EventBusManager
import com.obrovan.core.common.event.AppBackgroundEvent
import org.greenrobot.eventbus.Subscribe

class FloatViewLifecycleCallbacks(
    /** 需要隐藏的界面的class数组 */
    val hideActivities: Array<Class<out Any?>>?,
    /** 需要销毁的界面的class数组 */
    val destroyActivities: Array<Class<out Any?>>?,
    /** 需要先显示提示再隐藏的界面的class数组 */
    val destroyWithToastActivities: Array<Class<out Any?>>?
) : Application.ActivityLifecycleCallbacks {
    private val handler: Handler = Handler()
    var listener: FloatViewLifecycleListener? = null

    init {
        instanceCount++
        EventBusManager.register(this)
    }

    /**
     * The checks run in a fixed order, so an activity found in several lists gets the first match.
     * The toast list gives onHide(true), the destroy list gives onHide(false), the hide list gives
     * onDestroy(), and an activity in none of them gives onShow().
     */
    override fun onActivityResumed(activity: Activity) {
        if (isDestroyWithToastActivity(activity)) {
            listener?.onHide(true)
        } else if (isDestroyActivity(activity)) {
            listener?.onHide(false)
        } else if (isHideActivity(activity)) {
            listener?.onDestroy()
        } else {
            listener?.onShow()
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    @Subscribe
    fun onAppBackground(event: AppBackgroundEvent) {
        listener?.onAppBackground()
    }

    /**
     * A null or empty list matches nothing, so the activity falls through to the next check in
     * onActivityResumed.
     */
    fun isHideActivity(activity: Activity): Boolean {
        if (hideActivities == null || hideActivities.isEmpty()) return false
        for (clazz in hideActivities) {
            if (clazz.isInstance(activity)) return true
        }
        return false
    }

    fun isDestroyActivity(activity: Activity): Boolean {
        if (destroyActivities == null || destroyActivities.isEmpty()) return false
        for (clazz in destroyActivities) {
            if (clazz.isInstance(activity)) return true
        }
        return false
    }

    fun isDestroyWithToastActivity(activity: Activity): Boolean {
        if (destroyWithToastActivities == null || destroyWithToastActivities.isEmpty()) return false
        for (clazz in destroyWithToastActivities) {
            if (clazz.isInstance(activity)) return true
        }
        return false
    }

    /**
     * A null context changes neither the listener nor the callback registration. A non-null
     * context must be an Application, or the cast throws.
     */
    fun register(applicationContext: Context?, floatViewLifecycleListener: FloatViewLifecycleListener?) {
        applicationContext?.let {
            listener = floatViewLifecycleListener
            val application = it as Application
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    companion object {
        private var instanceCount = 0
    }
}
