/*
 * Carries an optional song code and a required operation source as a BaseHost event.
 */
package family.ktv.event

import base.BaseHost

data class FamilyApplyMicForKtvEvent(
    val songCode: String?,
    val operateSource: String
) : BaseHost()
