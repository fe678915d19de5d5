/*
 * Youth (teen) mode: its one state is the one welvomex.ActivityStack keeps from the server's answer
 * ("welvomex_youth_open"). When it is turned off the app clears it and tells its screens: the home
 * takes its youth cover down (WelvoMexInfo) and resumes what youth mode held back, such as the
 * location upload (CloseWelvoMexEvent).
 */
package youth

import android.app.Activity
import com.daltavia.event.EventBusManager
import com.daltavia.ui.teen_mode.bean.WelvoMexInfo
import teenevent.CloseWelvoMexEvent
import welvomex.ActivityStack

object YouthModeManager {
    @JvmStatic
    fun onYouthModeClosed(activity: Activity?) {
        ActivityStack.setWelvoMexOpen(false)
        EventBusManager.post(WelvoMexInfo().apply { is_youth_open = false })
        EventBusManager.post(CloseWelvoMexEvent())
    }

    /** Youth (teen) mode is on: pop-ups stay away meanwhile. */
    @JvmStatic
    fun isYouthMode(): Boolean = ActivityStack.isWelvoMexOpen(null)
}
