/*
 * Stores whether the member passed the cupid role check (primary store "cupid_role_checked").
 */
package app.home.presenter

import com.daltavia.model.net.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.StorageManager

class RoleCheckCallback : Callback<ApiResult> {
    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
        StorageManager.getPrimaryStore().putBoolean("cupid_role_checked", response.isSuccessful)
    }

    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
    }
}
