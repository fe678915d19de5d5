/*
 * Builds a FollowListAdapter with one empty FollowMember, inflates a follow row by hand and wraps
 * it in a FollowViewHolder with its binding set. It then shows the stage avatar's svga view and
 * calls onViewDetachedFromWindow. Afterwards the holder's item view must still be the binding root
 * and the effect must be gone.
 */
package app.conversation.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.daltavia.ui.me.bean.FollowMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.binding.ItemFollowMemberBinding

/** A followed member's row holder: it holds the inflated row, and leaving the window hides the avatar's effect. */
@RunWith(RobolectricTestRunner::class)
class FollowListAdapterTest {
    @Test
    fun aFollowRowHolderHoldsItsRowAndHidesTheEffectOnDetach() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = FollowListAdapter(activity, listOf(FollowMember()), "be_liked_list", null)
        val binding = ItemFollowMemberBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
        val holder = FollowListAdapter.FollowViewHolder(binding.root).also { it.binding = binding }
        val effect = binding.stageAvatar!!.svgaView!!
        // Made visible first so the GONE checked after detach can only come from the adapter.
        effect.visibility = View.VISIBLE

        adapter.onViewDetachedFromWindow(holder)
        assertSame(binding.root, holder.itemView)
        assertEquals(View.GONE, effect.visibility)
    }
}
