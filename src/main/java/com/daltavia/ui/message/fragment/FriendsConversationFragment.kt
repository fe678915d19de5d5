/*
 * The conversation page of the messages tab. The tab tells it when the home tab becomes visible
 * or hidden while it is the current page; a page that becomes visible reloads its first page.
 * Its collectors (banner, bosom-friend invite, intimacy sort guide, message guide tip, recent
 * visitors) read the page's view model (ConversationViewModel) and its views.
 */
package com.daltavia.ui.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.message.viewmodel.ConversationViewModel
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.message.ConversationRefresher
import com.daltavia.view.ActivityDragView
import kotlinx.coroutines.launch
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendsConversationFragment : Fragment() {

    val TAG: String = FriendsConversationFragment::class.java.simpleName

    val viewModel: ConversationViewModel by viewModel()

    /** The page's views that the collectors reach; null while the page has no view. */
    var mBinding: PageViews? = null
        private set

    /** The activity / profile-fill entry. */
    val valentineButton: ActivityDragView?
        get() = view?.findViewById(R.id.valentineButton)

    /** The latest message guide tip from the server. */
    var mMessageGuideTip: MessageGuideTip? = null

    var isMainTabVisible = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ui_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = PageViews(view)
        // Each collect job runs in its own launch, for as long as the page has its view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { BannerCollectJob(this@FriendsConversationFragment).collect() }
            launch { BosomInviteCollectJob(this@FriendsConversationFragment).collect() }
            launch { IntimacySortCollectJob(this@FriendsConversationFragment).collect() }
            launch { MessageGuideTipCollectJob(this@FriendsConversationFragment).collect() }
            launch { VisitorRecordCollectJob(this@FriendsConversationFragment).collect() }
            // The reads that feed the collectors start once these have subscribed; the tab asks
            // for the intimacy sort config.
            launch {
                viewModel.loadMessageBanner()
                viewModel.requestMessageTip()
                if (arguments?.getBoolean("get_intimacy_sort_config") == true) viewModel.getIntimacySortConfig()
            }
        }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    fun onMainTabVisible() {
        isMainTabVisible = true
        ConversationRefresher.getInstance().refresh()
    }

    fun onMainTabInvisible() {
        isMainTabVisible = false
    }

    /**
     * Finds the page's item for a guide target (the view tagged with it) and shows the current
     * message guide tip's text there when the tip turns the chat guide on; null when there is none.
     */
    fun findTargetGuideItem(target: String): View? {
        val item = view?.findViewWithTag<View>(target) ?: return null
        val tip = mMessageGuideTip
        if (item is TextView && tip?.chat == 1 && !tip.home_text.isNullOrEmpty()) {
            item.text = tip.home_text
            item.visibility = View.VISIBLE
        }
        return item
    }

    /** The page's views: the banner strip on top. */
    class PageViews(root: View) {
        val vbBanner: BannerSlot? = root.findViewById<View>(R.id.vb_banner)?.let { strip -> BannerSlot { strip } }
    }

    /** The banner strip, reached through its binding's root. */
    class BannerSlot(val binding: ViewBinding?)
}
