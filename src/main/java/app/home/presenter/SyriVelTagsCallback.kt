/*
 * Stores the small-team tags the server returns (primary store "syrivel_tags", comma-joined).
 */
package app.home.presenter

import com.obrovan.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.StorageManager

class SyriVelTagsCallback : Callback<ResponseBaseBean<List<String>>> {
    override fun onResponse(call: Call<ResponseBaseBean<List<String>>>, response: Response<ResponseBaseBean<List<String>>>) {
        // A reply without a body, a failed HTTP status or a code other than 0 stores nothing, so
        // the tags stored earlier stay as they were.
        val body = response.body() ?: return
        if (response.isSuccessful && body.code == 0) {
            // Tags are joined with commas, e.g. ["a", "b"] becomes "a,b"; null data stores an
            // empty string and so clears earlier tags.
            StorageManager.getPrimaryStore().putString("syrivel_tags", body.data?.joinToString(",") ?: "")
        }
    }

    override fun onFailure(call: Call<ResponseBaseBean<List<String>>>, t: Throwable) {
    }
}
