/*
 * The single-team sheet of a member (shown from the member page's info row). It asks the server
 * for targetId's single-team list (GET v3/single_team/list, page 1) and shows whether the member is
 * in the free or the paid single group; a tap on the row hands targetId to the callback and
 * closes the sheet.
 */
package com.daltavia.ui.live.video.widget.presenterView

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.feature.live.singleteam.ui.SingleTeamCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleTeamMemberDialog(
    private val mContext: Context,
    private val pageSource: String,
    private val roomId: String?,
    private val targetId: String?,
    private val isGold: Int,
    private val isPresenter: Boolean,
    private val isInRoom: Boolean,
    private val isFromLive: Boolean,
    private val isMatchmaker: Boolean,
    private val callback: SingleTeamCallback?
) : DialogFragment() {
    private var statusText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(mContext).apply {
            gravity = Gravity.CENTER
            minHeight = (120 * resources.displayMetrics.density).toInt()
            text = "单身团"
            setOnClickListener {
                callback?.onClicksingleTeamMember(targetId)
                dismissAllowingStateLoss()
            }
        }
        statusText = text
        val id = targetId ?: return text
        NetworkManager.createService(ApiService::class.java)
            .getSingleTeamList(id, roomId?.takeIf { it.isNotEmpty() }, null, isGold, 1)
            .enqueue(object : Callback<SingleTeamSingleTeamInfoBean> {
                override fun onResponse(call: Call<SingleTeamSingleTeamInfoBean>, response: Response<SingleTeamSingleTeamInfoBean>) {
                    val info = response.body() ?: return
                    statusText?.text = when {
                        info.inPaidSingleGroup() -> "已加入付费单身团"
                        info.inFreeSingleGroup() -> "已加入单身团"
                        else -> "未加入单身团"
                    }
                }

                override fun onFailure(call: Call<SingleTeamSingleTeamInfoBean>, t: Throwable) {}
            })
        return text
    }

    override fun onDestroyView() {
        statusText = null
        super.onDestroyView()
    }
}
