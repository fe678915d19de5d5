/*
 * The state of a video reward's tasks at the moment it is built: a task is completed once the
 * server marked it done or its window has passed, active while the clock is inside its window;
 * remainingTime is what is left of the window. ongoingTasks are the tasks shown by description.
 */
package app.rewardtask

import com.daltavia.ui.live.love_video.bean.VideoRewardBean

class RewardTaskGroup(bean: VideoRewardBean, now: Long = System.currentTimeMillis()) {

    class TaskState(val description: String?, val isCompleted: Boolean, val isActive: Boolean, val remainingTime: Long)

    val tasks: List<TaskState> = bean.tasks.orEmpty().map { t ->
        val completed = t.status == 1 || now >= t.endTime
        TaskState(
            t.description,
            completed,
            !completed && now >= t.startTime,
            if (completed) 0L else (t.endTime - maxOf(now, t.startTime)).coerceAtLeast(0L)
        )
    }

    val ongoingTasks: List<TaskState> = tasks.filterIndexed { i, _ -> bean.tasks!![i].ongoing == 1 }

    val bonusCardCount: Int = bean.bonusCardCount
    val videoCardCount: Int = bean.videoCardCount
}
