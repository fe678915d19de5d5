/*
 * Drives the family room's button row by turning the repo's room, mic-seat and toast flows into
 * separate state flows for button visibility, mode-switch text, lock state and toasts. A shared
 * isProcessing flag sets the order of work. The combined seats-and-room collector draws the first
 * full state once seats are non-empty and the room exists, and only then does the room-only
 * collector start refreshing on each room change. The user actions (lock, hall, mic-count switch)
 * read the current room, work out a target mode and pass both modes to switchModeRepo.
 */
package com.daltavia.feature.live.familyroom.operation

import app.account.AccountInfoManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.buttons.RoomButtonsRepo
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.data.live.bean.LiveRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ktv.MicSeat2
import me.daltavia.R
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import app.live.repo.SwitchModeRepo
import app.errors.RoomMode
import uistate.ButtonsState
import uistate.LockState
import uistate.ModeText
import uistate.Toast
import util.StringUtils

/**
 * 家族玩法房按钮管理VM
 */
class RoomButtonsViewModel(private val switchModeRepo: SwitchModeRepo, private val buttonsRepo: RoomButtonsRepo) : ViewModel() {
    /**
     * Each state flow starts at null, so the UI sees null until the first emit.
     */
    private val buttonsState = MutableStateFlow<ButtonsState?>(null)
    private val modeTextState = MutableStateFlow<ModeText?>(null)
    private val lockState = MutableStateFlow<LockState?>(null)
    /**
     * Being a StateFlow, it holds only the latest toast, so a collector that subscribes later sees
     * only the most recent one.
     */
    private val toastChannel = MutableStateFlow<Toast?>(null)

    init {
        viewModelScope.launch {
            launch(Dispatchers.Default) {
                // This collector does nothing until the combined collector below has set
                // isProcessing. After that, every room update redraws the buttons and mode text.
                buttonsRepo.room.collect {
                    if (!isProcessing) return@collect
                    handleButtonsUi(it)
                    updateModeText(it)
                }
            }
            launch(Dispatchers.Default) {
                // Combine emits only after both flows have produced a value. The first pair with
                // non-empty seats and a non-null room does the initial draw and flips
                // isProcessing. Lock state is rebuilt for every pair, even when the seats are null
                // or empty.
                combine(buttonsRepo.members, buttonsRepo.room) { seats, room -> seats to room }
                    .collect {
                        val micSeats = it.first
                        val roomData = it.second
                        if (!micSeats.isNullOrEmpty() && roomData != null && !isProcessing) {
                            handleButtonsUi(roomData)
                            updateModeText(roomData)
                            isProcessing = true
                        }
                        updateLockButtons(micSeats)
                    }
            }
            launch(Dispatchers.Default) {
                buttonsRepo.observeTaskRewardMsg().collect {
                    toastChannel.emit(Toast(it))
                }
            }
        }
    }

    /**
     * Reads the room flow's current value on each call, so repeated calls inside one action can
     * each see a newer room.
     */
    private fun getRoom(): LiveRoom? = buttonsRepo.room.value

    fun getButtonsStateFlow(): Flow<ButtonsState?> = buttonsState

    fun getModeTextStateFlow(): Flow<ModeText?> = modeTextState

    fun getLockStateFlow(): Flow<LockState?> = lockState

    fun getLockValue() = lockState.value

    fun getToastFlow(): Flow<Toast?> = toastChannel

    /**
     * Set to true once by the combined collector and never reset here.
     */
    private var isProcessing = false

    suspend fun handleButtonsUi(data: LiveRoom?) {
        // Only the three-mic and six-mic modes count as family mode. Locked, hall and null rooms
        // give false.
        val isFamilyModel = data?.mode == RoomMode.FAMILY_THREE.value || data?.mode == RoomMode.FAMILY_SIX.value
        val isModeSwitchVisible = buttonsRepo.isEligibleThreeOrSix(isFamilyModel)
        val isLockVisible = buttonsRepo.isTaskAvailable()
        // A null room is passed on as not a hall room.
        val isInletVisible = buttonsRepo.isEligibleThree(data?.let { LiveRoomUtils.isFamilyHallRoom(it) } ?: false)
        var highlightText: String? = null
        // The highlight text is fetched only when the inlet task is available. Otherwise it stays
        // null and hasInletTask is false.
        if (isFamilyInletAvailable()) {
            // 返回高亮文案
            highlightText = buttonsRepo.getRoomKey()
        }
        val isInletEnabled = buttonsRepo.isEligibleSix(data?.mode == RoomMode.FAMILY_SIX.value)

        buttonsState.emit(
            ButtonsState(
                isModeSwitchVisible = isModeSwitchVisible,
                isLockVisible = isLockVisible,
                isInletVisible = isInletVisible,
                hasInletTask = !StringUtils.isEmpty(highlightText),
                isInletEnabled = isInletEnabled
            )
        )
        // This toast is emitted even when highlightText is null.
        toastChannel.emit(Toast(highlightText))
    }

    suspend fun updateModeText(data: LiveRoom?) {
        // Any mode other than six-mic, including a null room, shows the add-mic icon and text.
        var title = R.drawable.family_room_add_mic
        var action = "加麦位"
        if (data?.mode == RoomMode.FAMILY_SIX.value) {
            title = R.drawable.family_room_reduce_mic
            action = "减麦位"
        }
        modeTextState.emit(ModeText(title, action))
    }

    suspend fun updateLockButtons(micSeats: List<MicSeat2>?) {
        // 麦位锁定情况
        val isLock = micSeats?.any {
            val seat = it
            seat.micInfo.type == "audio" && seat.micInfo.status == 3
        } ?: false

        // 是否已经是锁房状态
        val isAlreadyLock = getRoom()?.mode == RoomMode.FAMILY_THREE_LOCKED.value

        val btnText = if (isAlreadyLock) "关闭锁房" else "开启锁房"
        val dialogMessage = if (isAlreadyLock) {
            "锁房模式关闭，房间将为开放状态，所有人都可以进入房间。"
        } else {
            "锁房模式开启，房间将为锁定状态，别人无法进入。" + "房间仅剩你和小姐姐俩人，其他人将被踢出房间。"
        }
        val dialogActionText = if (isAlreadyLock) "确定关闭" else "确定开启" // 弹窗中确定按钮文字

        lockState.emit(
            LockState(
                isLock = isAlreadyLock,
                micSeatLock = isLock,
                actionText = btnText,
                dialogMessage = dialogMessage,
                dialogBtTxt = dialogActionText
            )
        )
    }

    fun lockFamilyRoom() {
        viewModelScope.launch(Dispatchers.Main) {
            // Toggles the lock. Three-mic becomes three-locked, and any other mode, including
            // locked, becomes three-mic. A null room is treated as three-mic, so it asks to lock.
            val mode = getRoom()?.mode ?: RoomMode.FAMILY_THREE.value
            val lockMode = if (mode == RoomMode.FAMILY_THREE.value) {
                RoomMode.FAMILY_THREE_LOCKED.value
            } else {
                RoomMode.FAMILY_THREE.value
            }
            // A missing room or id is sent as "0".
            val roomId = getRoom()?.roomId ?: 0L
            val liveId = getRoom()?.liveId ?: 0L
            switchModeRepo.switchRoomMode(mode, lockMode, roomId.toString(), liveId.toString(), 0)
        }
    }

    fun transHallRoomMode() {
        // The switch request is made only when the room is currently in six-mic mode. In any other
        // mode nothing happens.
        if (getRoom()?.mode == RoomMode.FAMILY_SIX.value && getRoom()?.mode != RoomMode.FAMILY_HALL.value) {
            viewModelScope.launch(Dispatchers.Main) {
                val mode = getRoom()?.mode ?: RoomMode.FAMILY_SIX.value
                val hallMode = RoomMode.FAMILY_HALL.value
                val roomId = getRoom()?.roomId ?: 0L
                val liveId = getRoom()?.liveId ?: 0L
                switchModeRepo.switchRoomMode(mode, hallMode, roomId.toString(), liveId.toString(), 0)
            }
        }
    }

    fun changeRoomMode() {
        // A locked room cannot switch mic count. Otherwise three-mic goes to six-mic and any other
        // mode goes to three-mic.
        if (getRoom()?.mode == RoomMode.FAMILY_THREE_LOCKED.value) return
        viewModelScope.launch(Dispatchers.Main) {
            val mode = getRoom()?.mode ?: RoomMode.FAMILY_THREE.value
            val sixMode = if (mode == RoomMode.FAMILY_THREE.value) {
                RoomMode.FAMILY_SIX.value
            } else {
                RoomMode.FAMILY_THREE.value
            }

            val roomId = getRoom()?.roomId ?: 0L
            val liveId = getRoom()?.liveId ?: 0L
            switchModeRepo.switchRoomMode(mode, sixMode, roomId.toString(), liveId.toString(), 0)
        }
    }

    /**
     * 是否展示家族入口任务
     */
    fun isFamilyInletAvailable(): Boolean {
        // 未开放
        if (LiveConfigManager.getV3Configuration()?.family_inlet_task_config?.isEnable != true) return false
        // 三麦房且家族角色为 1、3、4
        return getRoom()?.mode == RoomMode.FAMILY_THREE.value && when (AccountInfoManager.getMemberInt("family_role")) {
            1, 3, 4 -> true
            else -> false
        }
    }
}
