/*
 * Pairs suspend login actions with observable flows. getSMSCode and submitAccountStatus return
 * nothing, so their results come only from the matching observe flows. Each flow value carries a
 * String alongside its payload.
 */
package app.login

import network.ApiResponse
import com.daltavia.ui.login.bean.AccountStatusRequestBody
import com.daltavia.ui.login.bean.AccountStatusResponseBody
import com.daltavia.ui.me.bean.Register
import kotlinx.coroutines.flow.Flow

interface LoginRepository {
    fun observeLoginRegister(): Flow<Triple<String, ApiResponse<Register>?, Register?>>

    fun observeRegisterState(): Flow<Pair<String, ApiResponse<Register>?>>

    suspend fun validateRegisterForm(map: Map<String, String>): Boolean


    suspend fun checkBindState(map: Map<String, String>): Boolean
    /**
     * Unlike checkBindState, this accepts a null map.
     */
    suspend fun bindAccount(map: Map<String, String>?)

    suspend fun getSMSCode(phone: String)
    fun observeSmsCodeResult(): Flow<Pair<String, String>>
     
    suspend fun submitAccountStatus(body: AccountStatusRequestBody)
    fun observeAccountStatus(): Flow<Pair<String, AccountStatusResponseBody?>>
}
