/*
 * Hides a hint TextView when the RecyclerView stops scrolling, if the hint is visible and the
 * layout manager reports index 0.
 */
package app.notify.guide

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GuideHintScrollListener(private val hintView: TextView?) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Acts only when scrolling has settled, not during drags or flings.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            hintView?.takeIf { it.visibility == View.VISIBLE }?.let {
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                val firstItemIndex = manager?.findFirstVisibleItemPosition()
                // A non-linear layout manager makes the cast null, so the index is null and the
                // hint stays shown.
                if (null != firstItemIndex && firstItemIndex == 0) {
                    hintView.visibility = View.GONE
                }
            }
        }
    }
}
