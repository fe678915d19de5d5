/*
 * Maps the gift send response onto the three-slot lambda so that at most one slot is non-null. The
 * consume record fills the first slot on success, a parsed ApiResult the second on a business or
 * HTTP error, and the throwable the third when the request fails.
 */
package app.ralnolin

import app.api.ApiResultHandler
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

class GiftSendCallback(
    val action: ((GiftConsumeRecord?, ApiResult?, Throwable?) -> Unit)?
) : Callback<ResponseBaseBean<GiftConsumeRecord>> {
    override fun onFailure(call: Call<ResponseBaseBean<GiftConsumeRecord>>, t: Throwable) {
        action?.invoke(null, null, t)
    }

    override fun onResponse(
        call: Call<ResponseBaseBean<GiftConsumeRecord>>,
        response: Response<ResponseBaseBean<GiftConsumeRecord>>
    ) {
        if (response.isSuccessful) {
            if (response.body()?.code == 0) {
                action?.invoke(response.body()?.data, null, null)
            } else {
                // Nonzero codes and unsuccessful responses both go through parseApiResult, so the
                // receiver handles either case through the same ApiResult slot.
                val result = ApiResultHandler.parseApiResult(response)
                action?.invoke(
                    null,
                    result,
                    null
                )
            }
        } else {
            val result = ApiResultHandler.parseApiResult(response)
            action?.invoke(null, result, null)
        }
    }
}
