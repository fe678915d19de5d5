package family.ktv.event

import common.base.BaseHost

/**
 * @property isJoinChorus true: join chorus operation
 *                        false: leave chorus operation
 */
data class FamilyKtvChorusEvent(val isJoinChorus: Boolean) : BaseHost()
