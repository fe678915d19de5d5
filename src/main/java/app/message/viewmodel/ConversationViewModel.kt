/*
 * Feeds the conversation screen by launching a coroutine in the ViewModel's scope for each public
 * load or query method, asking the repository, and pushing the result into a private mutable flow
 * that the UI collects through a read-only view. Banners, visitors, bosom-friend guides and
 * message tips are one-shot events on SharedFlows without replay, so a value emitted while nobody
 * collects is dropped. The sort-guide flag and the name list are StateFlows that keep their latest
 * value. getIntimacySortConfig is the only caller of handleIntimacySortConfig, which keeps a count
 * and date in storage so the guide is shown at most twice and never twice on one day.
 */
package app.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.message.MessageGuideRepo
import app.chat.message.SyncResult
import app.relation2.RelationUtils
import com.obrovan.data.message.bean.BosomFriendBean
import com.daltavia.ui.home.bean.MessageGuideTip
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.bean.RecentVisitorPresenterBean
import com.daltavia.ui.message.view.FriendSortPopMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logger.Logger2
import storage.StorageManager
import util.DateUtils

class ConversationViewModel(private val conversationRepo: MessageGuideRepo) : ViewModel() {
    private val tag = ConversationViewModel::class.java.simpleName

    /**
     * Default MutableSharedFlow settings mean no replay and no buffer, so emit suspends until
     * every current collector has received the value.
     */
    private val _recentVisitorEvents = MutableSharedFlow<RecentVisitorPresenterBean>()
    val recentVisitorEvents: SharedFlow<RecentVisitorPresenterBean>
        get() = _recentVisitorEvents

    /**
     * The element type is nullable because loadMessageBanner emits whatever the repository
     * returns, null included.
     */
    private val _bannerEvents = MutableSharedFlow<VideoBannerModel.DataBean?>()
    val bannerEvents: SharedFlow<VideoBannerModel.DataBean?>
        get() = _bannerEvents

    // 亲密榜會話引导
    private val _bosomFriendEvents = MutableSharedFlow<BosomFriendBean?>()
    val bosomFriendEvents: SharedFlow<BosomFriendBean?>
        get() = _bosomFriendEvents

    // 吸顶-亲密度排序规则 - 引导弹窗
    private val _intimacySortGuideShown = MutableStateFlow(false)
    val intimacySortGuideShown: Flow<Boolean>
        get() = _intimacySortGuideShown

    // 动态用户引导事件
    private val _messageGuideTipEvents = MutableSharedFlow<MessageGuideTip?>()
    val messageGuideTipEvents: Flow<MessageGuideTip?>
        get() = _messageGuideTipEvents

    // 同步得到的活跃状态列表
    private val _intimacySortNames = MutableStateFlow<List<String>>(emptyList())
    val intimacySortNames: StateFlow<List<String>>
        get() = _intimacySortNames

    /** Sets the intimacy sort guide flag back: 0 hides it (after the relation invite closes). */
    fun resetIntimacySortGuide(shown: Int) {
        _intimacySortGuideShown.value = shown != 0
    }

    /**
     * 处理吸顶-亲密度排序规则
     */
    private fun handleIntimacySortConfig(needScreen: Boolean) {
        viewModelScope.launch {
            // Example: count 1, screening on, stored date not today, so the flag is emitted and
            // the count becomes 2, after which no further guide shows. With screening off and
            // count 2 or more, the count resets to 0 so the guide can show again later; screening
            // off with a lower count changes nothing.
            val intimacySortGuideCount = StorageManager.getPrimaryStore().getInt("intimacy_sort_guide_count", 0)
            Logger2.i(tag, "intimacy_sort -> handleIntimacySortConfig :: intimacySortGuideCount = $intimacySortGuideCount")

            if (needScreen && intimacySortGuideCount < 2) {
              val intimacySortGuideDate = StorageManager.getPrimaryStore().getString("intimacy_sort_guide_date", "")
              Logger2.i(tag, "intimacy_sort -> handleIntimacySortConfig :: intimacySortGuideDate = $intimacySortGuideDate")

              // The date is written only after showing, so a second call on the same day skips the
              // guide even if the count is still below 2.
              if (!DateUtils.isToday(intimacySortGuideDate)) {
                _intimacySortGuideShown.emit(true)
                StorageManager.getPrimaryStore().putInt("intimacy_sort_guide_count", intimacySortGuideCount + 1)
                StorageManager.getPrimaryStore().putString("intimacy_sort_guide_date", DateUtils.currentDate())
              }
            } else if (!needScreen && intimacySortGuideCount >= 2) {
                StorageManager.getPrimaryStore().putInt("intimacy_sort_guide_count", 0)
            }
        }
    }

    /**
     * 加载消息Banner
     */
    fun loadMessageBanner() {
       viewModelScope.launch {
            val banner = conversationRepo.getVideoBannerData()
            _bannerEvents.emit(banner)
        }
    }

    /**
     * 加载最近访客数据
     */
    fun loadRecentVisitor(tip: String) {
        viewModelScope.launch {
            // Two cases: with a message guide, action 3 is sent if a bosom relation exists, else
            // action 1 with the tip as name. Without one, action 1 is sent only when a recent
            // relation exists, otherwise nothing is emitted.
            if (conversationRepo.checkMessageGuide()) {
                val recentVisitorResponse = RecentVisitorPresenterBean()
                if (RelationUtils.instance.hasBosomRelation()) {
                    recentVisitorResponse.setMAction(3)
                } else {
                    recentVisitorResponse.setMAction(1)
                    recentVisitorResponse.setMName(tip)
                }
                _recentVisitorEvents.emit(recentVisitorResponse)
            } else {
                if (RelationUtils.instance.hasRecentRelation()) {
                    val recentVisitorResponse = RecentVisitorPresenterBean()
                    recentVisitorResponse.setMAction(1)
                    recentVisitorResponse.setMName(tip)
                    _recentVisitorEvents.emit(recentVisitorResponse)
                }
            }
        }
    }

    /**
     * 获取亲密榜会话引导
     */
    fun queryBosomInvite(status: Int, intimateId: String = "") {
        viewModelScope.launch {
            // Null results are not emitted, so collectors keep showing their last guide.
            val bosomFriend = conversationRepo.getBosomFriend(status, intimateId)
            if (bosomFriend != null) {
                _bosomFriendEvents.emit(bosomFriend)
            }
        }
    }

    /**
     * 从后端接口获取"动态"用户提示
     */
    fun requestMessageTip() {
        viewModelScope.launch(Dispatchers.IO) {
            val messageGuideTip = conversationRepo.getMessageGuideTip()
            if (messageGuideTip != null) {
                _messageGuideTipEvents.emit(messageGuideTip)
            }
        }
    }

    /**
     * 同步活跃榜
     */
    fun syncActiveStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = conversationRepo.getGuideTipSettings()
            if (response is SyncResult.Success) {
                // A null payload becomes an empty list, so collectors never see null.
                _intimacySortNames.emit(response.data.orEmpty())
            }
        }
    }

    /**
     * 获取吸顶亲密度排序配置
     */
    fun getIntimacySortConfig() {
        Logger2.i(tag, "intimacy_sort -> getIntimacySortConfig ::")
        viewModelScope.launch {
            val result = conversationRepo.getIntimacySort()
            if (result != null) {
                Logger2.i(tag, "intimacy_sort -> getIntimacySortConfig :: need_screen = ${result.need_screen}, intimacy_score = ${result.intimacy_score}, created_at = ${result.created_at}")
                // Only a non-null result reaches here; the same need_screen value drives both the
                // stored guide count and the pop menu's state.
                handleIntimacySortConfig(result.need_screen)
                FriendSortPopMenu.setNeedScreen(result.need_screen)
                FriendSortPopMenu.setCreatedAt(result.createdAtMillis)
                FriendSortPopMenu.setIntimacyScore(result.intimacy_score)
            }
        }
    }
}
