package conversation.holder

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.message.SayHiCardListActivity
import com.daltavia.ui.message.bean.ConversationUIBean
import com.daltavia.ui.message.bean.MemberUiBean
import com.obrovan.data.message.bean.ControlMsg
import me.daltavia.databinding.UiLayoutItemConversationFixLiveRoomBinding
import me.daltavia.databinding.UiLayoutItemConversationLikeMeBinding
import me.daltavia.databinding.UiLayoutItemConversationLove1v1Binding
import me.daltavia.databinding.UiLayoutItemConversationUnknowBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.SignedInApp

/**
 * The conversation list's row kinds, made from their bindings as the list's adapter makes them and
 * bound through bindWithPayloads: the liked-me row caps its count and opens the say-hi cards, the
 * 1v1 row opens the love-video screen, the pinned live room shows the member, a loading row toasts.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationRowHoldersTest {
    @Test
    fun rowKindsBindAndOpenTheirPages() {
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)

        val likeMe = LikeMeHolder(UiLayoutItemConversationLikeMeBinding.inflate(inflater, parent, false))
        likeMe.bindWithPayloads(ConversationUIBean(id = "c9", mLikeMeCount = 150, mPreview = ConversationUIBean.Preview("有人看了你")), null)
        assertEquals("99+", likeMe.binding.tvBelikedNum.text.toString())
        assertEquals("有人反复看你资料！", likeMe.binding.tvPreview.text.toString())
        likeMe.itemView.performClick()
        val cards = shadowOf(activity).nextStartedActivity
        assertEquals(SayHiCardListActivity::class.java.name, cards.component!!.className)
        assertEquals("c9", cards.getStringExtra("conversation_id"))

        val love = Love1v1Holder(UiLayoutItemConversationLove1v1Binding.inflate(inflater, parent, false))
        love.bindWithPayloads(ConversationUIBean(id = "c1"), null)
        love.itemView.performClick()
        assertEquals(MelveRenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val live = FixLiveRoomHolder(UiLayoutItemConversationFixLiveRoomBinding.inflate(inflater, parent, false))
        val member = MemberUiBean("m1", "Ann", false, 1, null, false, null, 0, null, 1, 25, "上海", "上海")
        live.bindWithPayloads(ConversationUIBean(controlMsg = ControlMsg(room_id = "r1", exp_id = 2), memberUiBean = member), null)
        assertEquals("25岁 | 上海", live.binding.tvInfo.text.toString())

        val loading = UnknownHolder(UiLayoutItemConversationUnknowBinding.inflate(inflater, parent, false))
        loading.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("加载中...", ShadowToast.getTextOfLatestToast())
    }
}
