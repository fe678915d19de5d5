/*
 * Server answer of the presenter's blind-date mission data (getMissionData), read by the Gson
 * converter and shown by the today-task panel. Fields are added as the panel reads them.
 */
package com.daltavia.ui.live.video.bean

import java.io.Serializable

class LiveblindDataMission : Serializable
