/*
 * Implements the repository by mapping two sources, a one-shot enter request and the live message
 * stream, into the same IdiomChainInfo shape. getGarvoNor returns Success with the mapped body,
 * or Failure when the call is null, unsuccessful or has no body. observeGlobalMsg keeps only
 * gift-dragon enter messages and emits an GarvoNorState for each.
 */
package garvonor

import im.ImDataSource
import liveroom.LiveRoomViewModel
import domain.IdiomChainInfo
import domain.IdiomChainResult
import com.daltavia.feature.live.garvonor.bean.GarvoNorResponse
import com.daltavia.feature.live.garvonor.bean.GarvoNorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import json.JsonUtils

class GarvoNorRepoImp(
    private val api: GarvoNorApi,
    private val imDataSource: ImDataSource
):GarvoNorRepo {
    private val TAG = GarvoNorRepoImp::class.java.simpleName
    override suspend fun getGarvoNor(
        roomId: String,
        liveId: String,
        mode: String
    ): IdiomChainResult  {
        // Error toasts are turned off for this call, so any null or unsuccessful outcome reaches
        // the caller only as the Failure result below.
        val safeApiCall= api.enterGiftDragon(roomId,liveId,mode).execute(showErrorToast = false)
        return if (safeApiCall != null && safeApiCall.isSuccessful()) {
            val body = safeApiCall.body()
            body?.let {
                // Null strings in the response default to empty. The integer flags become true
                // only when they are exactly 1, so is_finish 0 or 2 both map to false.
                val garvoNor=IdiomChainInfo(it.avatar_url ?: "",
                    it.round, it.count_down, it.desc?:"",it.is_finish==1,
                    it.direct_url ?: "",
                    it.round_start_str?:"",it.gift_url ?: "",
                    it.round_end_time_mill,
                    it.is_reset_count_down==1
                )
                IdiomChainResult.Success(garvoNor)
            } ?: IdiomChainResult.Failure

        } else {
            IdiomChainResult.Failure
        }

    }

    override fun observeGlobalMsg(): Flow<GarvoNorState> {
        return imDataSource.observeMessages().mapNotNull { payload ->
            val data=payload.getJsonObject()
            // Messages whose JSON is null or whose msgType differs map to null, and mapNotNull
            // drops them, so collectors see only gift-dragon enter events.
            if (data?.opt("msgType")=="GIFT_DRAGON_ENTER") {
                val giftDragon =data.optString("gift_dragon")?:""
                LiveRoomViewModel.getLogger().d(TAG,"observeGlobalMsg :: giftDragon = $giftDragon")
                // gift_dragon carries the response as a nested JSON string. If the parsed object
                // is null, every field below falls back to its default: empty strings, 0, 0L and
                // false.
                val garvoNor = JsonUtils.fromJson(giftDragon,
                    GarvoNorResponse::class.java)
                val garvoNorInfo=IdiomChainInfo(
                    avatar_url =  garvoNor?.avatar_url ?:"",
                    round = garvoNor?.round ?:0,
                    countDownTime =  garvoNor?.count_down?:0,
                    desc = garvoNor?.desc?:"",
                    isFinish = (garvoNor?.is_finish?:0)==1,
                    directUrl = garvoNor?.direct_url ?:"",
                    giftPicUrl = garvoNor?.gift_url ?:"",
                    firstLabel =  garvoNor?.round_start_str?:"",
                    endTime = garvoNor?.round_end_time_mill ?: 0L,
                    isResetCountDown= garvoNor?.is_reset_count_down == 1
                )
                // The second flag is true only when need_request is 1. A message without that key
                // counts as 0.
                GarvoNorState(garvoNorInfo,data.optInt("need_request",0)== 1)
            } else {
                null
            }
        }
    }

}
