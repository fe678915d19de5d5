/*
 * The pinned strip above the conversation list. TopLiveAdapter shows one row whose strip
 * (ConversationTopAdapter) draws a like-me entry; a tap opens SayHiCardListActivity for the
 * entry's conversation and clears its unread badge.
 */
package app.conversation.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.message.SayHiCardListActivity
import com.daltavia.ui.message.adapter.conversation.TopLiveViewHolder
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopLiveAdapterTest {
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun likeMeEntryOpensSayHiCardsAndClearsUnread() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        // like_count 120 is above 99, and the entry's count view is expected to read "99+".
        // unread_count 3 is what the tap should bring down to 0.
        val likeMe = ConversationTopLiveBean(type = "be_liked", conversation_id = "c9", tag = "喜欢我", unread_count = 3, like_count = 120)
        // setData gets this bean instance itself, so the later check of likeMe.unread_count sees
        // what the adapter changed in place.
        list.adapter = TopLiveAdapter().apply { setData(mutableListOf(likeMe)) }
        // Runs any work the adapter posted to the main looper before the list is measured.
        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView creates and binds no rows until it has been measured and laid out.
        // Without this step, findViewHolderForAdapterPosition(0) returns null.
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        val strip = (list.findViewHolderForAdapterPosition(0) as TopLiveViewHolder).binding.rvTopLive
        // The strip is a RecyclerView nested inside the row. It needs its own measure and layout,
        // here 1080 by 400 px, before its entries are bound.
        strip.measure(exactly(1080), exactly(400)); strip.layout(0, 0, 1080, 400)

        // The cast throws if the strip binds a be_liked entry with any other holder type.
        val holder = strip.findViewHolderForAdapterPosition(0) as LikeMeTopViewHolder
        val root = holder.itemView
        assertEquals("99+", root.findViewById<android.widget.TextView>(me.daltavia.R.id.tv_beliked_num)!!.text.toString())
        // performClick runs the item's click listener synchronously, so the intent and the unread
        // change are already there for the checks below.
        root.performClick()

        // nextStartedActivity returns the intent passed to startActivity, or null if nothing was
        // started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SayHiCardListActivity::class.java.name, intent.component?.className)
        assertEquals("c9", intent.getStringExtra("conversation_id"))
        assertEquals(0, likeMe.unread_count)
        assertEquals(View.GONE, root.findViewById<View>(me.daltavia.R.id.tv_unread_count)!!.visibility)
    }
}
