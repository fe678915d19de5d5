/*
 * Mutable holder of announcement UI info, null until it is assigned.
 */
package app.family

import com.daltavia.feature.live.familyeffect.bean.CpAnnounceUiInfo

class CpAnnounceState(
    var announce: CpAnnounceUiInfo? = null
)
