/*
 * A request for recommended members: the page (for logging) and the member ids asked for.
 */
package recommend

data class RecommendUserParams(val page: Int, val memberIds: List<String>? = null)
