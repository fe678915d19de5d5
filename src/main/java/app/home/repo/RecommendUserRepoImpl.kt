/*
 * Fetches recommended users through the injected data source, logs the requested page and then the
 * outcome, and wraps the data in a success or error result.
 */
package app.home.repo

import datasource.RecommendUserDataSource
import log.Logger2
import recommend.RecommendUserParams
import recommend.RecommendUserResult

/**
 *
 * 推荐用户的数据访问实现类
 */
class RecommendUserRepoImpl(
    private val dataSource: RecommendUserDataSource,
) : RecommendUserRepo {

    private val tag = RecommendUserRepoImpl::class.java.simpleName

    override suspend fun getUserList(params: RecommendUserParams, isAutoLoad: Boolean): RecommendUserResult {
        val page = params.page
        Logger2.info(tag, "getUserList :: page = $page")
        // Only memberIds from params reach the data source, and page is used only for logging.
        val call = dataSource.fetchUsers(params.memberIds)
        val response = call.execute(showError = true)
        val isSuccess = response?.isSuccessful
        val count = response?.data?.size

        Logger2.info(tag, "getUserList :: params = $params, success = $isSuccess, count = $count")

        // A successful response with null data still counts as Success with an empty list, and a
        // null response gives Error with an empty message.
        return if (response != null && response.isSuccessful) {
            RecommendUserResult.Success(response.data ?: emptyList())
        } else {
            RecommendUserResult.Error(response?.errorMessage ?: "")
        }
    }
}
