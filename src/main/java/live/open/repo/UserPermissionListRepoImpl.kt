/*
 * Turns LiveSyriVelApi responses into the result types of UserPermissionListRepo. Each method
 * makes one request through call() and reads the wrapper's isSuccess, code and data; a null
 * wrapper counts as failure. The two methods that take a name check it locally first. An empty or
 * too-long name shows a toast and returns null without sending a request. No state is kept between
 * calls.
 */
package live.open.repo

import model.OwnerInfo
import model.PermissionState
import model.SyriVelInfo

import android.text.TextUtils

import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse
import com.daltavia.ui.live.group.model.CreateConditionCheckResult
import com.daltavia.feature.live.open.repo.datasource.resp.SevenAngelCount

import util.StringUtils

import liveopen.LiveSyriVelApi

class UserPermissionListRepoImpl(private val dataSource: LiveSyriVelApi) : UserPermissionListRepo {

    override suspend fun getMineSyriVelInfo(): SyriVelInfo? {
        // A null wrapper and null data both end here with null, so callers cannot tell a failed
        // request from an empty answer.
        val bean = dataSource.getSyriVelDetail().call()?.data ?: return null

        // Any small_team_type other than 0, 1 or 2 gives null, the same as a failed request.
        return when (bean.small_team_type) {
            // no small team yet: offer to create one
            0 -> {
                SyriVelInfo(
                    syriVelId = bean.small_team_id.orEmpty(),
                    isOwner = true,
                    isTeamExist = false,
                    enterRightIcon = "",
                    ruleText = "填写小队名称后才能创建~",
                    btnText = "创建我的小队",
                    liveRoomGoBtnText = "创建小队",
                    cardTitle = "",
                    showAssistantTag = false,
                    ownerInfo = null,
                    itemType = 2
                )
            }

            // own small team
            1 -> {
                SyriVelInfo(
                    syriVelId = bean.small_team_id.orEmpty(),
                    isOwner = false,
                    isTeamExist = true,
                    enterRightIcon = "",
                    ruleText = "",
                    btnText = "",
                    liveRoomGoBtnText = "进入小队",
                    cardTitle = "我的小队",
                    showAssistantTag = false,
                    ownerInfo = OwnerInfo(
                        nickName = bean.nickname,
                        desc = bean.desc,
                        avatarUrl = bean.avatar_url
                    ),
                    itemType = 3
                )
            }

            // joined small team
            2 -> {
                // This card differs from the type 1 card only in cardTitle and showAssistantTag.
                SyriVelInfo(
                    syriVelId = bean.small_team_id.orEmpty(),
                    isOwner = false,
                    isTeamExist = true,
                    enterRightIcon = "",
                    ruleText = "",
                    btnText = "",
                    liveRoomGoBtnText = "进入小队",
                    cardTitle = "我加入的小队",
                    showAssistantTag = true,
                    ownerInfo = OwnerInfo(
                        nickName = bean.nickname,
                        desc = bean.desc,
                        avatarUrl = bean.avatar_url
                    ),
                    itemType = 3
                )
            }

            else -> {
                null
            }
        }
    }

    override suspend fun getPermissions(): PermissionState {

        // Called with showError = false, so the outcome is carried entirely by the returned
        // PermissionState.
        val apiResponse = dataSource.getCreatePermission().call(showError = false)
        val isSuccess = apiResponse?.isSuccess ?: false

        // Success means a small team already exists; a missing room_list becomes an empty list.
        return if (isSuccess) {
            val response = apiResponse?.data
            val roomList = response?.room_list ?: emptyList()
            PermissionState.Success(
                isCreatedSyriVel = true,
                createRoomList = roomList
            )
        } else {
            // Code 50010 is not treated as an error: it maps to Success with isCreatedSyriVel
            // false. Any other failure, including a null wrapper, becomes Error.
            if (apiResponse?.code == 50010) {
                PermissionState.Success(
                    isCreatedSyriVel = false,
                    createRoomList = emptyList()
                )
            } else {
                // With a null wrapper or a null message, the Error carries an empty string.
                PermissionState.Error(apiResponse?.message ?: "")
            }
        }
    }

    override suspend fun createSyriVel(syriVelName: String): CreateConditionCheckResult? {
        if (StringUtils.isEmpty(syriVelName)) {
            ToastUtil.show("请输入小队名称")
            return null
        }

        // length counts UTF-16 units, so a 10-character name passes and an 11-character name is
        // rejected.
        if (syriVelName.length > 10) {
            ToastUtil.show("小队名称不能超过10个字")
            return null
        }

        // This returns data only when isSuccess is true; a failed or null response gives null,
        // just like the validation failures above.
        val apiResponse = dataSource.checkSyriVelCondition().call()
        val isSuccess = apiResponse?.isSuccess ?: false

        return if (isSuccess) {
            apiResponse?.data
        } else {
            null
        }
    }

    override suspend fun getOpenSevenAngelInfo(): SevenAngelCount? {
        return dataSource.getSevenAngelCount().call(showError = false)?.data
    }

    override suspend fun openFamilyRoom(liveRoomName: String, mode: Int): OpenLiveResponse? {

        if (TextUtils.isEmpty(liveRoomName)) {
            ToastUtil.show("请输入房间名称")
            return null
        }

        // A 15-character name is accepted and a 16-character name is rejected, before any request
        // is made.
        if (liveRoomName.length > 15) {
            ToastUtil.show("房间名称不能超过15个字")
            return null
        }

        // mode is passed to openLiveRoom unchanged, together with the name.
        val apiResponse = dataSource.openLiveRoom(mode, liveRoomName).call()
        val isSuccess = apiResponse?.isSuccess ?: false

        return if (isSuccess) {
            apiResponse?.data
        } else {
            null
        }
    }

}
