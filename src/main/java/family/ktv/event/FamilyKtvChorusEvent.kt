package family.ktv.event

import base.BaseHost

/**
 * @property isJoinChorus true: join chorus operation
 *                        false: leave chorus operation
 */
data class FamilyKtvChorusEvent(val isJoinChorus: Boolean) : BaseHost()
