/*
 * The chat input bar's buttons. A promoted button with an expiry shows its tag and counts
 * down to the expiry every second; a tagged button without an expiry shows the other tag and no
 * countdown; the red dot follows the item.
 */
package app.conversation.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.message.bean.MsgButtonBean
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountdownMsgButtonAdapterTest {
    /**
     * Builds an EXACTLY spec so the list can be measured and laid out at a fixed 1080 by 1920
     * without a real window.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun promotedButtonCountsDownToItsExpiry() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val promoted = MsgButtonBean({}, null, "礼物", isShowRedPoint = true, showTag = true,
            expireTime = System.currentTimeMillis() + 3_725_900)
        // expireTime -1 stands for no expiry, so this item gets no countdown.
        val tagged = MsgButtonBean({}, null, "视频", isShowRedPoint = false, showTag = true, expireTime = -1)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // tagged sits at position 0 and promoted at 1, which is why the promoted row is child
            // 1 below.
            adapter = CountdownMsgButtonAdapter(activity, listOf(tagged, promoted))
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        // Measure and layout are forced by hand so the rows are bound before the looper is idled
        // again.
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        val first = list.getChildAt(1)!!
        val countdown = first.findViewById<android.widget.TextView>(R.id.hP)!!
        assertEquals(View.VISIBLE, countdown.visibility)
        // The text is hours, minutes and seconds, two digits each.
        assertTrue(countdown.text.toString(), Regex("01:02:0[0-5]").matches(countdown.text))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.p8)!!.visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.Wy)!!.visibility)

        // Child 0 is the tagged item, with expireTime -1 and isShowRedPoint false; the views the
        // promoted row showed are gone here and another view is shown instead.
        val second = list.getChildAt(0)!!
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.Xy)!!.visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.hP)!!.visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.p8)!!.visibility)
    }
}
