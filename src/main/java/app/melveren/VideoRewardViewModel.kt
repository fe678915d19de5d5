/*
 * Publishes a received reward bean, then every 100 ms rebuilds a RewardTaskGroup from it and
 * writes a status line to message until every task is completed. It ends with a summary line.
 */
package app.melveren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewardtask.DurationFormatter
import app.rewardtask.RewardTaskGroup
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoRewardViewModel : ViewModel() {

    private var job: Job? = null
    val message = MutableLiveData("")
    val rewardData = MutableLiveData<VideoRewardBean>()

    fun onReceiveTask(videoRewardBean: VideoRewardBean) {
        rewardData.value = videoRewardBean
        // Cancels the previous polling job before starting a new one, so only one loop writes to
        // message.
        job?.cancel()
        job = viewModelScope.launch {
            delay(100)
            var group = RewardTaskGroup(videoRewardBean)
            while (group.tasks.any { !it.isCompleted }) {
                // An active ongoing task's description wins. Otherwise the first active task's
                // remaining time is shown, with 0 used when no task is active.
                val taskWithRemainingTime =
                    group.ongoingTasks.firstOrNull { it.isActive }
                if (taskWithRemainingTime == null) {
                    val taskRemainingTime =
                        group.tasks.firstOrNull { it.isActive }
                    message.value =
                        DurationFormatter.format(taskRemainingTime?.remainingTime ?: 0L)
                } else {
                    message.value = taskWithRemainingTime.description
                }
                delay(100)
                group = RewardTaskGroup(videoRewardBean)
            }
            // Type 2 reports bonusCardCount, and every other type reports videoCardCount.
            if (videoRewardBean.type == 2) {
                message.value = "已完成和TA的全部任务，额外获得${group.bonusCardCount}"
            } else {
                message.value = "已完成和TA的全部任务，额外获得${group.videoCardCount}张视频体验卡"
            }
            job?.cancel()
            job = null
        }
    }
}
