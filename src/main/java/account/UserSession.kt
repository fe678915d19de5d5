/*
 * The signed-in user as the app's services see it.
 */
package account

object UserSession {

    /** The account id, empty while nobody is signed in. */
    @JvmStatic
    fun currentUserId(): String = AccountHelper.accountId
}
