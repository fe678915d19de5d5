/*
 * The situation a gift report is made in: the current scene ActionLog keeps.
 */
package sensors

import zj.ActionLog

object SituationTracker {
    @JvmStatic
    fun situationType(): ActionLog.CurrentAction = ActionLog.situation()
}
