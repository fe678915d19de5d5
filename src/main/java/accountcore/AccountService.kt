/*
 * Holds the signed-in account's id and token for this process. Nothing in the app sets them at
 * login: until something does, they are those of the logged-in member that ExtCurrentMember keeps
 * (empty when logged out).
 */
package accountcore

import com.daltavia.model.ext.ExtCurrentMember

class AccountService {

    @Volatile
    var id: String = ""
        get() = field.ifEmpty { ExtCurrentMember.uid() }

    @Volatile
    var token: String = ""
        get() = field.ifEmpty { ExtCurrentMember.mine(null).token.orEmpty() }

    fun getAccountId(): String = id
}
