/*
 * Fetches the settings the home search bar needs: the matchmaker application limit and the govern
 * tip. Each answer comes back as a success flag plus the body (or an ApiResult with the error).
 */
package privacyconfig

interface ConfigCallback {

    fun fetchApplyCupidLimit(cb: (Boolean, Any?) -> Unit)

    fun fetchGovernTip(cb: (Boolean, Any?) -> Unit)
}
