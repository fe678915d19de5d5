/*
 * Online checks taking a context, fragment or dialog (none, or a detached one, counts as offline),
 * and whether such an owner can still show UI (isFragmentValid / isContextAvailable).
 */
package utils

object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(owner: Any?): Boolean = common.NetworkUtils.isNetworkConnected(owner)

    @JvmStatic
    fun isNetworkAvailable(owner: Any?): Boolean = common.NetworkUtils.isNetworkConnected(owner)

    @JvmStatic
    fun isAvailable(owner: Any?): Boolean = common.NetworkUtils.isNetworkConnected(owner)

    @JvmStatic
    fun checkNetwork(owner: Any?): Boolean = common.NetworkUtils.isNetworkConnected(owner)

    @JvmStatic
    fun isFragmentValid(owner: Any?): Boolean = common.NetworkUtils.isContextValid(owner)

    @JvmStatic
    fun isContextAvailable(owner: Any?): Boolean = common.NetworkUtils.isContextValid(owner)
}
