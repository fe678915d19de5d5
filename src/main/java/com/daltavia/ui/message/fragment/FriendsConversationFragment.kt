/*
 * The conversation page of the messages tab. The tab tells it when the home tab becomes visible
 * or hidden while it is the current page; a page that becomes visible reloads its first page.
 * It lists the member's conversations from the local conversation store (ConversationStore's
 * pager in the chosen sort) with their last message, date and unread count, each row marked by
 * ConversationCombineJob whether its activity is one of the running activities (activityIds);
 * EventLoadOnePage reloads the first page.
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
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.chat.message.LocalDataSourceImp
import app.conversation.ui.BaseConversationAdapter
import app.message.viewmodel.ConversationViewModel
import com.daltavia.event.EventBusManager
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.message.ConversationRefresher
import com.daltavia.ui.message.bean.ConversationUIBean
import com.daltavia.ui.message.event.EventLoadOnePage
import com.daltavia.ui.message.view.FriendSortPopMenu
import com.daltavia.view.ActivityDragView
import com.obrovan.data.message.db.table.ConversationEntity
import conversation.Conversation
import conversation.ConversationAndMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DateUtils
import java.util.Date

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

    /** The conversation rows; null while the page has no view. */
    var conversationAdapter: BaseConversationAdapter? = null
        private set

    /** The ids of the activities running now; rows of these activities are marked inActivity. */
    val activityIds = MutableStateFlow<List<String>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ui_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = PageViews(view)
        val adapter = BaseConversationAdapter(null, view.context)
        conversationAdapter = adapter
        view.requireViewById<RecyclerView>(R.id.rv_conversation).apply {
            layoutManager = LinearLayoutManager(view.context)
            this.adapter = adapter
        }
        adapter.addLoadStateListener { states ->
            val empty = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
            view.findViewById<View>(R.id.tv_conversation_empty)?.visibility = if (empty) View.VISIBLE else View.GONE
        }
        EventBusManager.register(this)
        // Each collect job runs in its own launch, for as long as the page has its view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { BannerCollectJob(this@FriendsConversationFragment).collect() }
            launch { BosomInviteCollectJob(this@FriendsConversationFragment).collect() }
            launch { IntimacySortCollectJob(this@FriendsConversationFragment).collect() }
            launch { MessageGuideTipCollectJob(this@FriendsConversationFragment).collect() }
            launch { VisitorRecordCollectJob(this@FriendsConversationFragment).collect() }
            launch { conversationPages().collectLatest { adapter.submitData(it) } }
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
        EventBusManager.unregister(this)
        conversationAdapter = null
        mBinding = null
        super.onDestroyView()
    }

    /** The stored conversations in the chosen sort, as list rows marked by the running activities. */
    private fun conversationPages(): Flow<PagingData<ConversationUIBean>> {
        val store = LocalDataSourceImp()
        val pages = Pager(PagingConfig(pageSize = 20)) { store.getConversationPager(null, FriendSortPopMenu.getSortType()) }
            .flow
            .cachedIn(viewLifecycleOwner.lifecycleScope)
        return combine(pages, activityIds) { page, ids ->
            ConversationCombineJob()(page.map { rowOf(it) }, ids)
        }
    }

    /** A stored conversation as its row shows it: the other side, the last message, the date and the unread count. */
    private suspend fun rowOf(row: ConversationAndMember): ConversationUIBean = withContext(Dispatchers.IO) {
        val entity = row.getConversationWithUser()
        val member = row.getMember()
        val conversation = Conversation(entity, null, member)
        ConversationUIBean(
            mConversation = conversation,
            mHeadUrl = member?.avatar_url,
            mName = member?.nickname,
            mDateStr = dateOf(entity),
            mPreview = ConversationUIBean.Preview(conversation.lastMsg),
            mUnreadCount = entity.unread_count,
            // The liked-me row counts its list's unread members.
            mLikeMeCount = entity.unread_count,
            extra_type = entity.extra_type
        )
    }

    /** The row's date: the last message's time of day when it is today, else its day; a text time gives its day. */
    private fun dateOf(entity: ConversationEntity): String? {
        val at = entity.updated_at_long.takeIf { it > 0 } ?: return entity.updated_at?.trim()?.take(10)
        return DateUtils.format(Date(at), if (toolkit.DateUtils.isTodayDate(Date(at))) "HH:mm" else "yyyy-MM-dd")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadOnePage(event: EventLoadOnePage) {
        conversationAdapter?.refresh()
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
