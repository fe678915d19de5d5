/*
 * Posted when the family (cp room) A/B set-up of the member is known: the cp room config, the
 * charts switch and the scene that asked.
 */
package events

import com.daltavia.model.config.V3Configuration.CpRoomConfig

class EventFamilyAb(val cpRoomConfig: CpRoomConfig?, val chartsSwitch: Int, val scene: String)
