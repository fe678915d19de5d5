/*
 * Implements relation binding on top of RelationApi. Each method awaits one API call and reads its
 * body, with no shared state beyond the API, so calls can come in any order. Apply calls report
 * success only for code 0, and on code 50002 first open the first-pay route. Check calls return
 * the body with the requested target id stamped onto its data.
 */
package relation.repo

import api.RelationApi
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindRelationRequest
import com.daltavia.feature.live.familyroom.base.bean.BindRelationResultBean
import json.JsonUtils.JsonConverter
import router.Router

class RelationCreateRepoImpl(val mApi: RelationApi) : RelationCreateRepo {
    override suspend fun requestApplyBindBosomFriend(request: BindRelationRequest): BindRelationResultBean {
        // Every request field except page_from and gift_price is forwarded by position, so this
        // order must match applyBindBosomFriend's parameters. A null awaited response or body
        // leaves result null.
        val result = mApi.applyBindBosomFriend(
            request.action,
            request.category,
            request.friend_level,
            request.giftId,
            request.rose_count,
            request.targetId,
            request.scene,
            request.room_type,
            request.room_id,
            request.pay_member_config,
            request.unlock_member,
            request.cupid,
            request.mode,
        ).await()?.body()
        // 50002 leads to the first-pay page
        if (result?.code == 50002) {
            // Routing runs before the result is built, so a 50002 response still returns a failed
            // result because its code is not 0.
            Router.open(
                "/feature/live_first_pay_ab",
                "name_type" to "first_pay_v2",
                "legacy_roomId" to request.room_id,
                "action_from" to request.page_from,
                "intent_key_discount_card" to false,
                "rose_price" to request.gift_price,
                "isUpMic" to false,
                "path" to "/v3/relations/bosom_friends"
            )
        }
        // A null result gives false and a null error. Category is the request's string parsed as
        // an Int, so "3" gives 3, while a null or non-numeric value gives null.
        return BindRelationResultBean(
            result?.code == 0,
            request.category?.toIntOrNull(),
            result?.error
        )
    }

    override suspend fun checkApplyBindBosomFriend(
        target_id: String,
        category: Int?
    ): ResponseWrapper<BindBosomFriendCheckBean>? {
        return mApi.checkBindBosomFriend(
            target_id,
            category
        ).await()?.body()?.also {
            // Data is set to the requested target id so callers receive it with the check. A null
            // data leaves the body unchanged, and a null body returns null.
            it.data?.target_id = target_id
        }
    }

    override suspend fun requestApplyBindFriend(
        target_id: String,
        source_id: String,
        source: String,
        scene: Int,
        page_from: String?,
        gift_price: Int?
    ): BindRelationResultBean {
        val result = mApi.applyBindFriend(
            target_id,
            source_id,
            source,
            scene,
            "",
        ).await()?.body()

        // 50002 leads to the first-pay page
        if (result?.code == 50002) {
            // Serialized to JSON as extra_params. Note that the "source" key carries page_from
            // rather than the source argument.
            val extraParam = mapOf(
                "target_id" to target_id,
                "source_id" to source_id,
                "source" to page_from,
                "scene" to scene
            )
            Router.open(
                "/feature/live_first_pay_ab",
                "name_type" to "first_pay_v2",
                "legacy_roomId" to source_id,
                "action_from" to page_from,
                "intent_key_discount_card" to false,
                "rose_price" to gift_price,
                "isUpMic" to false,
                "path" to "/v3/friend_requests",
                "extra_params" to JsonConverter.toJson(extraParam)
            )
        }

        // Unlike the bosom-friend path, the second field is always 0 here rather than a parsed
        // category.
        return BindRelationResultBean(
            result?.code == 0,
            0,
            result?.error
        )
    }

    override suspend fun checkApplyBindFriend(target_id: String): ResponseWrapper<BindFriendCheckBean>? {
        return mApi.checkBindFriend(
            target_id
        ).await()?.body()?.also {
            // As in the bosom-friend check, the requested id overwrites data's target_id whenever
            // data is present.
            it.data?.target_id = target_id
        }
    }

}
