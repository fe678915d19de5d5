/*
 * Signs in a test app, then puts a BaseConversationAdapter into a RecyclerView that is the content
 * of a bare Activity. Four rows of different kinds, plus one placeholder, reach the adapter
 * through a Pager whose submitData runs on MainScope. Each position is scrolled into view and its
 * holder is waited for. The test then checks the holder's class and bound text, clicks it, and
 * reads which screen was started or which toast was shown. The shared ConfigHolder configuration
 * is set for the live room's labels and is cleared again at the end.
 */
package conversation.holder

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.conversation.ui.BaseConversationAdapter
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.message.MessageUI
import com.daltavia.ui.message.SayHiCardListActivity
import com.daltavia.ui.message.bean.ConversationUIBean
import com.daltavia.ui.message.bean.MemberUiBean
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.utils.ConfigHolder
import com.obrovan.data.message.bean.ControlMsg
import com.obrovan.data.message.db.table.ConversationEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.SignedInApp

/**
 * The conversation list's adapter picks each row's holder by its kind, from the pages a pager hands
 * on as the messages tab's list gets them: the liked-me list caps its count and opens the say-hi
 * cards, the 1v1 entry opens the love-video screen, the pinned live room shows the member, a chat
 * row opens its chat and a row still loading toasts.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationRowHoldersTest {
    /**
     * Wraps a bare ConversationEntity that carries only an id and a conversation_type, which is
     * enough for the adapter to choose a holder.
     */
    private fun row(id: String, type: String) = conversation.Conversation(ConversationEntity().apply { this.id = id; conversation_type = type })

    @Test
    fun eachRowKindGetsItsHolderAndOpensItsPage() {
        // Signs in before the adapter is built, so the rows bind as a signed-in account.
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = BaseConversationAdapter(null, activity)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The server's label icons for the pinned live room's row.
        ConfigHolder.configuration = ConfigurationModel().apply {
            // One label entry for each id that the live room row later shows, each with an image
            // URL and a width.
            conversation_user_tag = listOf(10001, 10002).map { id -> ConfigurationModel.ConversationUserTag().apply { tag_id = id; url = "https://img/$id.png"; width = 16 } }
        }
        // The member's age (25) and city feed the info line checked at position 2.
        val member = MemberUiBean("m1", "Ann", false, 1, null, false, null, 0, null, 1, 25, "上海", "上海")
        val rows = listOf(
            ConversationUIBean(row("c9", "be_likeds"), mLikeMeCount = 150, mPreview = ConversationUIBean.Preview("有人看了你")),
            ConversationUIBean(row("c1", "loving_1v1")),
            ConversationUIBean(controlMsg = ControlMsg(room_id = "r1", exp_id = 2), memberUiBean = member, extra_type = "RecommendInfo", mLabelShow = listOf(10001, 10002)),
            ConversationUIBean(row("c2", "chat"), mName = "Bo"),
        )
        // One page of rows with one more still to load after them (a placeholder).
        val source = object : PagingSource<Int, ConversationUIBean>() {
            override fun getRefreshKey(state: PagingState<Int, ConversationUIBean>): Int? = null
            // Returns every row in one page with no keys before or after it, and with 0 items
            // before and 1 after. With placeholders on by default, position 4 becomes a null item.
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationUIBean> =
                LoadResult.Page(rows, null, null, 0, 1)
        }
        val scope = MainScope()
        // Collects the pager on the main scope, so the pages reach the adapter only when the main
        // looper runs.
        scope.launch { Pager(PagingConfig(pageSize = 10)) { source }.flow.collectLatest { adapter.submitData(it) } }
        try {
            fun holderAt(position: Int): RecyclerView.ViewHolder {
                list.scrollToPosition(position)
                val deadline = System.currentTimeMillis() + 10_000
                // The page may arrive later, so the loop keeps running the main looper and
                // sleeping briefly until a holder is bound at that position. It gives up after 10
                // s, and the !! on the next line then fails the test.
                while (list.findViewHolderForAdapterPosition(position) == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                return list.findViewHolderForAdapterPosition(position)!!
            }
            val likeMe = holderAt(0) as LikeMeHolder
            // A count of 150 is shown as "99+", and the preview line shows the holder's own text
            // in place of the row's preview.
            assertEquals("99+", likeMe.binding.tvBelikedNum.text.toString())
            assertEquals("有人反复看你资料！", likeMe.binding.tvPreview.text.toString())
            likeMe.itemView.performClick()
            // This click is recorded on the activity. The chat row's click below is recorded on
            // the application.
            val cards = shadowOf(activity).nextStartedActivity
            assertEquals(SayHiCardListActivity::class.java.name, cards.component!!.className)
            // The say-hi card list gets the id of the liked-me row's conversation.
            assertEquals("c9", cards.getStringExtra("conversation_id"))

            (holderAt(1) as Love1v1Holder).itemView.performClick()
            assertEquals(MelveRenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            val liveRoom = holderAt(2) as FixLiveRoomHolder
            // The age, with a suffix, and the city are joined with " | ".
            assertEquals("25岁 | 上海", liveRoom.binding.tvInfo.text.toString())
            // A label change redraws the icons in place of the old ones.
            adapter.notifyItemChanged(2, listOf("mLabelShow"))
            // The payload-only change is bound on the next main looper pass.
            shadowOf(Looper.getMainLooper()).idle()
            // Each label view carries its tag id, so the list shows the icons one per id, in
            // order, with none left over from the first bind.
            assertEquals(listOf(10001, 10002), liveRoom.binding.llTags.children.mapNotNull { it.tag as? Int }.toList())

            val chat = holderAt(3)
            assertTrue(chat is BaseConversationAdapter.NormalHolder)
            chat.itemView.performClick()
            // The chat screen is started from the application context, so it is read from the
            // application's shadow.
            val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(MessageUI::class.java.name, opened.component!!.className)
            assertEquals("c2", opened.getStringExtra("conversation_id"))

            (holderAt(4) as UnknownHolder).itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Clicking the placeholder row shows the loading toast, which appears only after the
            // looper runs.
            assertEquals("加载中...", ShadowToast.getTextOfLatestToast())
        } finally {
            // Clears the global configuration and stops the pager's collector, even when an
            // assertion fails.
            ConfigHolder.configuration = null
            scope.cancel()
        }
    }
}
