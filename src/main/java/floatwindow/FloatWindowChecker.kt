/*
 * Whether a live room kept open as a float view stands in the way of a screen (a 1v1 call cannot
 * start over one): a room float is showing when FloatViewManager holds a float type, a PK float
 * while the member is in a PK live.
 */
package floatwindow

import floatscene.FloatViewScene
import floatscene.PkFloatScene
import live.floatview.FloatViewManager
import livestate.LiveStateHolder

object FloatWindowChecker {
    @JvmStatic
    fun isFloatShowing(scene: FloatViewScene): Boolean = FloatViewManager.getCurrentType() != 0

    @JvmStatic
    fun isPkFloatShowing(scene: PkFloatScene): Boolean = LiveStateHolder.isPkLive()
}
