package app.melveren

import android.os.Looper
import com.daltavia.ui.live.love_video.bean.VideoRewardBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The love-video reward line shows the running task's remaining time while a task is open and
// the card summary once every task is done.
@RunWith(RobolectricTestRunner::class)
class VideoRewardViewModelTest {

    private fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun countdownThenSummary() {
        val now = System.currentTimeMillis()
        val vm = VideoRewardViewModel()

        vm.onReceiveTask(VideoRewardBean(type = 1, videoCardCount = 2,
            tasks = listOf(VideoRewardBean.Task("talk", now - 1000, now + 90_000))))
        runFor(150)
        val line = vm.message.value!!
        // The task window runs on the real clock: the time shown lies between what is left now and 90 s.
        val shown = line.substringBefore(':').toInt() * 60 + line.substringAfter(':').toInt()
        val leftNow = (now + 90_000 - System.currentTimeMillis()) / 1000
        assertTrue(line, shown in leftNow - 1..90)

        vm.onReceiveTask(VideoRewardBean(type = 1, videoCardCount = 2,
            tasks = listOf(VideoRewardBean.Task("talk", now - 5000, now + 90_000, status = 1))))
        runFor(150)
        assertEquals("已完成和TA的全部任务，额外获得2张视频体验卡", vm.message.value)
    }
}
