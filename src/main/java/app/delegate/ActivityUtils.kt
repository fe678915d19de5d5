/*
 * Resolves the activity behind a context: the context itself when it is one (or wraps one),
 * otherwise the activity currently on top. Also holds the small team whose room is open (set by
 * that room while it shows), for gift and analytics scenes.
 */
package app.delegate

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.daltavia.model.ext.inVideoRoom
import com.daltavia.ui.live.group.model.SyriVel

object ActivityUtils {
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return AppDelegate.getCurrentContext()
    }

    /** Starts [clazz] from [context]; a context that is no activity starts it as a new task. */
    @JvmStatic
    fun startActivity(context: Context?, clazz: Class<out Activity>) {
        context ?: return
        val intent = android.content.Intent(context, clazz)
        if (context !is Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    var currentSyriVel: SyriVel? = null

    /** The video room the member is in now, or null. */
    @JvmStatic
    fun getCurrentVideo(context: Context?) = livestate.LiveStateHolder.getVideoRoom()

    /** The video room the member is in now, as the gift analytics name it, or null. */
    @JvmStatic
    fun getCurrentVideoRoom(context: Context?) = getCurrentVideo(context)

    /** Whether the member memberId is on the stage or a mic of the video room open now (gift analytics). */
    @JvmStatic
    fun isUserInRoom(context: Context?, memberId: String?): Boolean = getCurrentVideo(context)?.inVideoRoom(memberId) != null

    /** The room the member is in now (the video room; route helpers ask for it under this name), or null. */
    @JvmStatic
    fun getCurrentRoom(context: Context?) = getCurrentVideo(context)

    @JvmStatic
    fun getSyriVel(context: Context?): SyriVel? = currentSyriVel

    /** The member's seat in the small team open now, for analytics: "麦上" on its mic, else "麦下". */
    @JvmStatic
    fun getSyriVelSeatStatus(context: Context?, memberId: String?): String =
        if (currentSyriVel?.getSTLiveMemberWithId(memberId) != null) "麦上" else "麦下"

    /** The member's state in the room open now, for analytics (the small team's seat state). */
    @JvmStatic
    fun getUserState(context: Context?, memberId: String?): String = getSyriVelSeatStatus(context, memberId)

    /** The seven-seat audio room and the love-video room whose screens are open (set by them while they show). */
    @JvmStatic
    var currentLiveRoom: com.daltavia.ui.live.audio.seven.bean.Room? = null

    @JvmStatic
    var currentMelveRenRoom: com.daltavia.ui.live.love_video.bean.MelveRenRoom? = null

    @JvmStatic
    fun getLiveRoom(context: Context?) = currentLiveRoom

    @JvmStatic
    fun getMelveRenRoom(context: Context?) = currentMelveRenRoom

    /**
     * Sizes the activity's window to the given fractions of the screen (1.0 fills it) and sets
     * its background drawable (0 a transparent one).
     */
    @JvmStatic
    fun setWindowSize(activity: Activity?, widthPercent: Double, heightPercent: Double, backgroundRes: Int) {
        val window = activity?.window ?: return
        val metrics = activity.resources.displayMetrics
        val width = if (widthPercent >= 1.0) android.view.ViewGroup.LayoutParams.MATCH_PARENT else (metrics.widthPixels * widthPercent).toInt()
        val height = if (heightPercent >= 1.0) android.view.ViewGroup.LayoutParams.MATCH_PARENT else (metrics.heightPixels * heightPercent).toInt()
        window.setLayout(width, height)
        if (backgroundRes != 0) window.setBackgroundDrawableResource(backgroundRes)
        else window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /**
     * Finishes every live activity of [clazz] on the app's activity stack (the login screens close
     * the steps before them this way); [context] is the screen asking.
     */
    @JvmStatic
    fun finishActivity(context: Context?, clazz: Class<out Activity>) {
        AppDelegate.getActivityStack().toList().forEach { ref ->
            val activity = ref.get()
            if (activity != null && activity.javaClass == clazz && !activity.isFinishing) activity.finish()
        }
    }

    /** Finishes the activity behind [context] (the screen that got the answer); without [animate], at once. */
    @JvmStatic
    fun finishActivity(context: Context?, animate: Boolean) {
        val activity = getActivity(context) ?: return
        if (activity.isFinishing) return
        activity.finish()
        if (!animate) activity.overridePendingTransition(0, 0)
    }

    /**
     * Sends the app-start record that waits for the privacy consent; the login screens call it
     * when the user agrees.
     */
    @JvmStatic
    fun reportStart() {
        tracker.ActionTracker.getTracker().track("/action/app/start") {
            put("after_privacy", "true")
        }
    }

    /** Closes the open activity of [clazz], if there is one ([context] is the caller's screen). */
    @JvmStatic
    fun closeActivity(context: Context?, clazz: Class<out Activity>) {
        closeActivity(ActivityStateChecker.findActivity(clazz))
    }

    /** Closes the activity unless it is already finishing. */
    @JvmStatic
    fun closeActivity(activity: Activity?) {
        if (activity != null && !activity.isFinishing) activity.finish()
    }
}
