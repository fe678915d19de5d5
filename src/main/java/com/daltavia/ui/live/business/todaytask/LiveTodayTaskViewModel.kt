/*
 * Bridges a today-task repository, two live room data sources and an IM message stream into flows
 * that the UI collects. The init block starts two collectors that forward the repository's mission
 * and role-check results into shared flows. getTaskData and getCupidCheckRole only ask the repo to
 * fetch, so their results arrive through those collectors, while getCupidTaskRoomData emits its
 * result directly. A config flag picks the local or server source each time a source property is
 * read.
 */
package com.daltavia.ui.live.business.todaytask

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.liveroom.api.LiveRoomService
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.ui.live.video.bean.LiveblindDataMission
import config.LiveConfig
import im.ImDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ktv.MicSeat
import live.datasource.local.LiveRoomRepository
import live.todaytask.TodayTaskRepo

class LiveTodayTaskViewModel(private val repo: TodayTaskRepo, private val liveServerDataSource: LiveRoomService, private val liveLocalDataSource: LiveRoomRepository, private val imDataSource: ImDataSource) : ViewModel() {

    /**
     * This is read and cleared when a mission arrives, so a pending click is kept until the next
     * mission is paired with it.
     */
    private var isClicked = false

    /**
     * Default MutableSharedFlow has no replay, so values emitted before the UI subscribes are
     * lost, and emit suspends until subscribers take the value.
     */
    private val blindDataMissionFlow = MutableSharedFlow<Pair<LiveblindDataMission?, Boolean>>()

    private val apiResultFlow = MutableSharedFlow<ApiResult?>()

    private val presenterTaskFlow = MutableSharedFlow<LivePresenterTaskBean?>()

    init {
        viewModelScope.launch {
            launch {
                repo.missionFlow().collect {
                    val clicked = isClicked
                    isClicked = false
                    blindDataMissionFlow.emit(Pair(it, clicked))
                }
            }
            launch {
                repo.checkRoleFlow().collect {
                    apiResultFlow.emit(it)
                }
            }
        }
    }

    /**
     * Read on every access, so a config change switches sources at the next property read, but
     * flows already collected stay on the old source.
     */
    private val useLocalDataSource: Boolean
        get() = LiveConfig.config.isLocalDataSource()

    fun getCupidCheckRole() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getCupidCheckRole()
        }
    }

    fun getCupidTaskRoomData(roomId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            presenterTaskFlow.emit(repo.getCupidTaskRoomData(roomId))
        }
    }

    fun getPresenterTaskLiveData(): Flow<LivePresenterTaskBean?> = presenterTaskFlow

    fun getApiResultLiveData(): Flow<ApiResult?> = apiResultFlow

    val taskDataSource: MicSeat?
        get() = if (useLocalDataSource) {
            liveLocalDataSource.getMemberFlow().value
        } else {
            liveServerDataSource.getHostMember()
        }

    fun getBlindDataMissionLiveData(): Flow<Pair<LiveblindDataMission?, Boolean>> = blindDataMissionFlow

    fun getTaskData(isClick: Boolean = false) {
        // Set before launching so that the collector in init pairs the coming mission with a
        // pending click.
        isClicked = isClicked || isClick
        viewModelScope.launch(Dispatchers.IO) {
            repo.getTaskData()
        }
    }

    // Turns CUPIDS_TASK_ROOM_DATA chat messages into presenter task beans
    fun observeGlobalMsg(): Flow<LivePresenterTaskBean> {
        // Payloads with null json never match the string, so they are dropped.
        return imDataSource.chatPayloadFlow().filter { it.json()?.opt("msgType") == "CUPIDS_TASK_ROOM_DATA" }.map {
            val json = it.json()
            val bean = LivePresenterTaskBean()
            bean.id = json?.optString("id")
            bean.task_level = json?.optString("task_level")
            bean.task_name = json?.optString("task_name")
            bean.level_up_need = json?.optString("level_up_need")
            // A missing field gives 0 from optInt, and null json gives 0 through the elvis.
            bean.level_percent = json?.optInt("level_percent") ?: 0
            bean.content = json?.optString("content")
            bean
        }
    }

    val liveRoomFlow: StateFlow<LiveRoom?>
    get() = if (useLocalDataSource) {
        liveLocalDataSource.getLiveRoom()
    } else {
        liveServerDataSource.observeLiveRoom()
    }

    val dataSourceFlow: Flow<MicSeat?>
        get() = if (useLocalDataSource) {
            liveLocalDataSource.getMemberFlow()
        } else {
            liveServerDataSource.observeHostMember()
        }

}
