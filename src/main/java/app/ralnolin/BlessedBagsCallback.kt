/*
 * Turns the blessed bag response into one call to the caller's lambda. It passes the bag list on
 * success, and null on request failure, an unsuccessful response or a nonzero business code.
 */
package app.ralnolin

import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.blessed_bag.bean.RalnoLinBean
import com.daltavia.ui.live.blessed_bag.bean.BosomFriendsBlessedBagsBean
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

internal class BlessedBagsCallback(
    val action: ((ArrayList<RalnoLinBean>?) -> Unit)?,
    val scene: String?
) : Callback<ResponseBaseBean<BosomFriendsBlessedBagsBean>> {
    override fun onFailure(
        call: Call<ResponseBaseBean<BosomFriendsBlessedBagsBean>>,
        t: Throwable
    ) {
        action?.invoke(null)
    }

    override fun onResponse(
        call: Call<ResponseBaseBean<BosomFriendsBlessedBagsBean>>,
        response: Response<ResponseBaseBean<BosomFriendsBlessedBagsBean>>
    ) {
        if (response.isSuccessful) {
            // Only a zero code counts as success; a null body also falls to the error branch,
            // because null == 0 is false.
            if (response.body()?.code == 0) {
                // The list can still be null when data or blessed_bag is missing, so callers must
                // handle null even on success.
                action?.invoke(response.body()?.data?.blessed_bag)
            } else {
                // A refresh fails silently, other scenes show the server error
                if (scene == "refresh") {
                    action?.invoke(null)
                } else {
                    ToastUtil.showToast(response.body()?.error)
                    action?.invoke(null)
                }
            }
        } else {
            action?.invoke(null)
        }
    }
}
