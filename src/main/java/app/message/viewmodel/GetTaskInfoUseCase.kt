/*
 * Fetches the chat task between two members on the IO dispatcher and builds three values from it:
 * a TaskData copy, a bubble text chosen by task status, and a reward tag for the message that
 * finished the task.
 */
package app.message.viewmodel

import androidx.lifecycle.ViewModel
import com.daltavia.ui.message.bean.TaskData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.ChatTaskRepo
import util.StringUtils

class GetTaskInfoUseCase(private val taskRepo: ChatTaskRepo) : ViewModel() {

    data class RewardTag(val msgId: String, val reward: String)
    data class ShowBubble(val content: String?, val duration: Long)

    suspend operator fun invoke(memberId: String, targetId: String): Triple<TaskData?, ShowBubble?, RewardTag?> =
        withContext(Dispatchers.IO) {
            val taskRsp = taskRepo.getTaskResponse(memberId, targetId)
            val taskInfo = taskRsp?.let {
                TaskData(
                    it.taskProgress,
                    it.task_desc,
                    it.countdownTime,
                    it.task_status,
                    it.list
                )
            }

            /**
             * Status 1, 2 or 3 maps to a label. Any other status, or a null response, gives null
             * content.
             */
            val content = when (taskInfo?.task_status) {
                1 -> "有新任务"
                2 -> "等待回复"
                3 -> "任务失效"
                else -> null
            }

            /**
             * A bubble is always returned with a 3000 ms duration, even when its content is null.
             */
            val bubble = ShowBubble(content, 3000L)

            /**
             * The reward tag is built only when StringUtils.isEmpty reports that neither the
             * finish message id nor the reward is empty.
             */
            val reward = taskRsp?.takeIf {
                !StringUtils.isEmpty(it.task_finish_msg_id) && !StringUtils.isEmpty(it.task_reward)
            }?.let {
                RewardTag(it.task_finish_msg_id!!, it.task_reward!!)
            }

            return@withContext Triple(taskInfo, bubble, reward)
        }
}
