/*
 * Fetches groups through AbTestApi without a toast and turns the id-to-response map into AbGroup
 * entries. It returns an empty list on failure, on missing data or when an id is empty.
 */
package app.abtest2

import model.AbGroup

class AbTestRepoImpl(
    private val api: AbTestApi,
) : AbTestRepo {

    override suspend fun getAbList(eids: String): List<AbGroup> {
        val response = api.fetchAbGroups(eids).await(showErrorToast = false)
        return if (response?.isSuccess() == true) {
            response.getData()?.map {
                // A missing gid becomes an empty string.
                AbGroup(it.key, it.value.gid.orEmpty())
            }?.filterNot { it.eid.isEmpty() } ?: emptyList()
        } else {
            emptyList()
        }
    }
}
