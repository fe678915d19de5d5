/*
 * Declares the suspend calls that apply to bind a relation with a target user and check beforehand
 * whether the application is allowed, for both bosom friends and friends.
 */
package relation.repo

import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindRelationRequest
import com.daltavia.feature.live.familyroom.base.bean.BindRelationResultBean

interface RelationCreateRepo {
    suspend fun requestApplyBindBosomFriend(request: BindRelationRequest): BindRelationResultBean
    /**
     * A null return means no response body was obtained. Category may be omitted.
     */
    suspend fun checkApplyBindBosomFriend(
        target_id: String,
        category: Int?
    ): ResponseWrapper<BindBosomFriendCheckBean>?

    suspend fun requestApplyBindFriend(
        target_id: String,
        source_id: String,
        source: String,
        scene: Int,
        page_from: String?,
        gift_price: Int?
    ): BindRelationResultBean

    suspend fun checkApplyBindFriend(
        target_id: String
    ): ResponseWrapper<BindFriendCheckBean>?
}
