/*
 * Loads one page of guest members through a Retrofit call created by ApiClient and reports the
 * outcome through the caller's callback. The request is enqueued, so getMemberList returns at once
 * and the callback runs later from the Retrofit callback. Every path passes a non-null list and a
 * message. On success the callback gets the data and an empty message. On a network failure or a
 * non-2xx response it gets an empty list and a readable error built by ErrorMessageHelper.
 */
package home.guest

import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.feature.home.guest.bean.GuestMember
import errors.ErrorMessageHelper
import guest.api.GuestListApi
import log.Logger
import app.network3.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * description: 访客 model - 数据仓库
 */
class GuestMemberRepository : GuestMemberApi {

    private val TAG = GuestMemberRepository::class.java.simpleName

    override fun getMemberList(
        sex: Int,
        category: String,
        page: Int,
        cb: (success: Boolean, dataList: List<GuestMember>, errMsg: String) -> Unit
    ) {
        Logger.i(
            TAG,
            "getMemberList :: sex = $sex, category = $category, page = $page"
        )

        NetworkManager.instance.createService(GuestListApi::class.java)
            .getGuestList(sex, category, page)
            .enqueue(object : Callback<List<GuestMember>?> {
                // Covers transport errors such as no connection or a timeout, where no HTTP
                // response exists.
                override fun onFailure(call: Call<List<GuestMember>?>, t: Throwable) {
                    Logger.i(TAG, "getMemberList :: onFailure : exp = ${t.message}")
                    cb.invoke(
                        false,
                        emptyList(),
                        ErrorMessageHelper.getErrorMessage(AppContextHolder.getContext(), t, null)
                    )
                }

                override fun onResponse(
                    call: Call<List<GuestMember>?>,
                    response: Response<List<GuestMember>?>
                ) {
                    Logger.i(TAG, "getMemberList :: onResponse : success = ${response.isSuccessful}")
                    // isSuccessful is true for HTTP statuses 200 to 299. Any other status goes to
                    // the error branch, with the message taken from the response.
                    if (response.isSuccessful) {
                        // A successful response with no body is still reported as success, with an
                        // empty list.
                        val dataList = response.body() ?: emptyList()
                        cb.invoke(true, dataList, "")
                    } else {
                        cb.invoke(
                            false,
                            emptyList(),
                            ErrorMessageHelper.parseError(response)?.error ?: ""
                        )
                    }
                }
            })
    }
}
