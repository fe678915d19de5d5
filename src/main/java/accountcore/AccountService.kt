/*
 * Holds the signed-in account's id and token for this process; both are empty until login sets
 * them.
 */
package accountcore

class AccountService {

    @Volatile
    var id: String = ""

    @Volatile
    var token: String = ""

    fun getAccountId(): String = id
}
