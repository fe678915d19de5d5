/*
 * Whether the privacy-restricted mode is on: set off once the location SDK has been told that
 * the member agreed to the privacy policy.
 */
package privacy

object PrivacyManager {
    @Volatile
    var privacyFlag: Boolean = true
        private set

    @JvmStatic
    fun setPrivacyFlag(flag: Boolean) {
        privacyFlag = flag
    }
}
