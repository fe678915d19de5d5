/*
 * Turns private-task IM notices into a reward chest task and shows it only while both people it
 * names are on mic. Incoming messages are filtered and parsed in handleNotice. The result is
 * stored in rewardChestTaskState, which taskDataState combines with the RTC member list. The
 * combined flow publishes the task or null, and clears the stored task once the pair leaves a
 * non-empty mic. prepareGiftDialog asks the service to open a chest. On success it edits the
 * stored task locally, and that change flows back out through taskDataState. On a failure code
 * that carries an error message, it emits a ShowError event instead.
 */
package live.rewardchest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RewardChestService
import app.liveroom.service.LiveRoomRepo
import app.network3.NetworkManager
import app.res.extra.ActivityStack
import im.ImDataSource
import chat.ChatPayloadImpl
import com.daltavia.live_match_task.bean.RewardChestTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import json.JsonUtils

/**
 * 答谢宝箱任务ViewModel
 * 负责管理IM消息中的答谢宝箱任务状态，以及打开宝箱的网络请求
 */
class RewardChestTaskViewModel(
    private val imDataSource: ImDataSource,
    private val roomRepo: LiveRoomRepo
) : ViewModel() {
    private val TAG = RewardChestTaskViewModel::class.java.simpleName

    // 存储IM消息中的答谢宝箱任务状态
    private val rewardChestTaskState = MutableStateFlow<RewardChestTask?>(value =null)

    // UI错误事件的SharedFlow
    private val _errorEvents = MutableSharedFlow<UiEvent>()
    /**
     * The shared flow has no replay or buffer, so an error emitted while nobody collects is
     * dropped.
     */
    val errorEvents: SharedFlow<UiEvent> = _errorEvents.asSharedFlow()

    /**
     * 合并响应式数据流，包含任务状态和在麦嘉宾状态判断逻辑
     * @return [StateFlow] 包装的 [RewardChestTask] 或 null 的状态流
     */
    val taskDataState = combine(
        rewardChestTaskState,
        roomRepo.getMemberListFlow()
    ) { task, members ->
        // 先检查task是否为null
        if (task == null) {
            // Members are still passed along so the reset check below can inspect them.
            return@combine null to members
        }

        // Ids are compared as strings, so a member whose user.id is 42 matches "42". Both memberId
        // and cupid must be on mic, or the task is hidden.
        val cupid =task.cupid
        val memberId = task.memberId
        // 合并在麦条件判断
        val isCurrentOnMic =
            members.any { it.user.id.toString() == memberId } &&
                    members.any { it.user.id.toString() == cupid }

        ActivityStack.getLogger().d(TAG, "allOnMic: $isCurrentOnMic cupid: $cupid memberId: $memberId members: $members ")

        // 如果不在麦就返回null，否则返回原始数据
        if (!isCurrentOnMic) {
            null to members
        } else {
            task to members
        }
    }.onEach { result ->
        // 检测是否用户已下麦：合并结果中的任务为null、已存任务不为null且麦上成员不为空时，重置任务状态
        if (result.first == null && rewardChestTaskState.value != null && result.second.isNotEmpty()) {
            rewardChestTaskState.value = null
            ActivityStack.getLogger().d(TAG, "重置任务状态，因为用户已下麦")
        }
    }.map { result -> result.first }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /** The task shown while its pair is on mic, or null (the private timer view moves its row by it). */
    fun rewardChestFlow(): StateFlow<RewardChestTask?> = taskDataState

    /**
     * This runs after taskDataState is built, so the combined flow is already collecting when the
     * first notice arrives.
     */
    init {
        initViewModel()
    }

    private fun initViewModel() {
        // 监听IM消息并解析成RewardChestTask数据
        viewModelScope.launch {
            // Messages are handled one at a time, because each handleNotice call finishes before
            // the next payload is collected.
            imDataSource.observeMessages().collect { payload ->
                handleNotice(payload)
            }
        }
    }


    /**
     * 处理IM消息中的答谢宝箱任务通知
     * @param chatItem 接收到的 [ChatPayloadImpl] IM消息载荷
     */
    private suspend fun handleNotice(chatItem: ChatPayloadImpl) {
        //检测im消息类型
        val msgType = chatItem.jsonContent()?.opt("msgType")
        ActivityStack.getLogger().d(TAG, "msgType: $msgType")
        // A missing or non-string msgType never matches, so the message is ignored.
        if (msgType != "LIVE_PRIVATE_TASK_NOTICE") return

        ActivityStack.getLogger().d(TAG, "content: ${chatItem.content()}")
        //解析成RewardChestTask数据
        val task = withContext(Dispatchers.IO) {
            // If parsing yields null, null is stored below and any earlier task is cleared.
            JsonUtils.fromJson(chatItem.content(), RewardChestTask::class.java)
        }
        //保存task到task state里，并记录更新时间
        rewardChestTaskState.value = task?.copy(
            lastUpdateTime = System.currentTimeMillis()
        )
        ActivityStack.getLogger().d(TAG, "im更新 task: ${task?.tasks}")
    }

    /**
     * 处理打开答谢宝箱的用户交互
     * @param liveId 直播ID
     * @param processId 任务进程ID
     * @param cupid 嘉宾ID
     * @param targetId 目标用户ID
     * @param sceneId 场景ID
     * @param sceneType 场景类型
     */
    fun prepareGiftDialog(liveId: Long, processId: String, cupid: String?, targetId: String?, sceneId: String?, sceneType: String?) {
        viewModelScope.launch {
            // 发起网络请求打开宝箱
            val response = try {
                // Any thrown Exception becomes a null response, which ends the call with no state
                // change and no error event.
                NetworkManager
                    .createService(RewardChestService::class.java)
                    .getRewardChest(liveId, processId, cupid, targetId, sceneId, sceneType)
            } catch (e: Exception) {
                null
            }

            if (response != null) {
                if (response.code == 0) {
                    // 本地更新宝箱状态，将指定process_id的任务状态改为3
                    val tasks = rewardChestTaskState.value?.tasks ?: return@launch
                    val newTasks = tasks.map {
                        // Only matching tasks change: with process_ids "a" and "b" and processId
                        // "b", only "b" gets status 3.
                        if (it.process_id == processId) it.copy(status = 3) else it
                    }
                    // The copy keeps the current task's other fields and swaps in the updated
                    // list.
                    rewardChestTaskState.value = rewardChestTaskState.value?.copy(
                        tasks= newTasks
                    )
                    ActivityStack.getLogger().d(TAG, "本地更新 task: $newTasks")
                } else {
                    // 非零code时发送错误事件
                    response.error?.let {
                        // A non-zero code without an error message is silently ignored.
                        _errorEvents.emit(UiEvent.ShowError(it))
                    }
                }
            }
        }
    }
}
