/*
 * The signed-in member's own profile as the home pages need it: whether they are VIP, and a refresh
 * from the server (MemberInfoRepository) that stores the answer as the current member; isLoaded
 * tells whether one has arrived in this run.
 */
package member

import android.content.Context
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.V2Member
import retrofit2.Call
import retrofit2.Response

object MemberInfoHelper {
    @Volatile
    private var loaded = false

    @JvmStatic
    fun isVip(context: Context?): Boolean = ExtCurrentMember.mine(context).is_vip

    @JvmStatic
    fun isLoaded(): Boolean = loaded

    /** Whether the member-info screen (BasicInfoActivity) is open; the me tab holds its auth prompts then. */
    @JvmStatic
    fun isMemberInfoShown(context: Context?): Boolean =
        app.delegate.ActivityStateChecker.hasActivity(com.daltavia.ui.me.BasicInfoActivity::class.java)

    @JvmStatic
    fun refresh(context: Context?) {
        MemberInfoRepository.fetchMyInfo(context, object : MemberInfoRepository.RequestCallback {
            override fun onResponse(call: Call<V2Member>, response: Response<V2Member>) {
                val member = response.body()
                if (response.isSuccessful && member != null) {
                    ExtCurrentMember.save(context, member)
                    loaded = true
                }
            }

            override fun onFailure(call: Call<V2Member>, t: Throwable) {}
        })
    }
}
