/*
 * Server answer of the presenter's blind-date mission data (getMissionData), read by the Gson
 * converter and shown by the today-task panel (LiveTodayTaskFragment): the day's mission text, how
 * far it has come, and the mission page to open.
 */
package com.daltavia.ui.live.video.bean

import java.io.Serializable

class LiveblindDataMission : Serializable {
    var content: String? = null
    var progress: String? = null
    var url: String? = null
}
