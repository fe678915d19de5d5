/*
 * Declares a suspending fetch of recommended users that takes params and an auto-load flag.
 */
package app.home.repo

import recommend.RecommendUserParams
import recommend.RecommendUserResult

/**
 * 推荐用户的数据访问
 */
interface RecommendUserRepo {

    suspend fun getUserList(
        params: RecommendUserParams,
        isAutoLoad: Boolean
    ): RecommendUserResult
}
