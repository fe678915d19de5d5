/*
 * Adapts a request callback to a lambda that takes a success flag and a payload, passing either
 * the GiftConsumeRecord body or an error object.
 */
package gift.guest

import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import errors.ErrorMessageHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

class GiftSendCallback(
    private val callback: (Boolean, Any?) -> Unit,
) : Callback<GiftConsumeRecord> {

    /**
     * A transport failure becomes an ApiResult whose error message is derived from the throwable.
     */
    override fun onFailure(call: Call<GiftConsumeRecord?>, t: Throwable) {
            callback(false, ApiResult().apply {
                setError(ErrorMessageHelper.getMessage(AppContextHolder.get(), t))
            })
    }

    override fun onResponse(call: Call<GiftConsumeRecord?>, response: Response<GiftConsumeRecord?>) {
            // When se() is false, the error parsed from the response is passed instead of a body.
            if (response.isSuccessful) {
                callback(true, response.body())
            } else {
                callback(false, ErrorMessageHelper.parseError(response))
            }
    }
}
