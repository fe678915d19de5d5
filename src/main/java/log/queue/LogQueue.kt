/*
 * Queue of reward view models: read the first one, insert one, delete by id.
 */
package log.queue

import logmodel.RewardViewModel

interface LogQueue {

    val first: RewardViewModel

    fun deleteLog(id: Long)

    fun insertLog(log: RewardViewModel): Long
}
