/*
 * Binds the blind-date card's view holder to a message carrying a refused request and checks the
 * outcome text. It then rebinds the same holder to a message with no request and checks that the
 * text reads as a video call, so a rebind replaces the earlier outcome.
 */
package ui.message.blinddate

import android.view.LayoutInflater
import com.daltavia.ui.live.video.bean.VideoBlindDateRequest
import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.account.bean.BaseMemberBean
import me.daltavia.databinding.UiLayoutItemBlindDateOtherBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BlindDateViewHolderTest {

    @Test
    fun blindDateCardShowsTheRequestOutcome() {
        val binding = UiLayoutItemBlindDateOtherBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        val holder = BlindDateOtherViewHolder(binding)
        val request = VideoBlindDateRequest().apply {
            initiator = BaseMemberBean().apply { id = "member-who-asked" }
            status = VideoBlindDateRequest.BlindDateStatus.REFUSE
        }

        // Only mVideoBlindDate is set; the rest of the message keeps its defaults.
        holder.bind(MessageUIBean(mVideoBlindDate = request))
        assertEquals("相亲邀请已拒绝", binding.tvMsgItemVideo.text.toString())

        // A message without its request reads as a plain video call.
        holder.bind(MessageUIBean())
        assertEquals("视频通话", binding.tvMsgItemVideo.text.toString())
    }
}
