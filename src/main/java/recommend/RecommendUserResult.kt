/*
 * The answer of a recommended-members request: the members, or the server's error text.
 */
package recommend

import com.daltavia.ui.home.repository.bean.RecommendUserBean

sealed class RecommendUserResult {
    data class Success(val users: List<RecommendUserBean>) : RecommendUserResult()

    data class Error(val message: String) : RecommendUserResult()
}
