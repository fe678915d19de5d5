/*
 * Applies the result of a room member list request to the invite dialog, filling its shared
 * memberList and advancing its page counter. A request for ONLINE_NORMAL members is always
 * followed by a call to getRoomMembersGUEST, whether it succeeded, returned an error or threw, so
 * the guest request runs second. Only the GUEST request ends the loading view on a response; each
 * request that adds members refreshes the adapter.
 */
package com.daltavia.ui.live.audio.seven

import app.api.ApiResultHandler
import com.daltavia.ui.me.bean.Member
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import yd.RoomMemberType

class RoomMembersCallback(val memberType: RoomMemberType, val dialog: SevenBlindDateInviteDialog) : Callback<List<Member>> {
    override fun onResponse(call: Call<List<Member>>, response: Response<List<Member>>) {
        if (memberType == RoomMemberType.GUEST) {
            dialog.notifyLoadViewSetEnd()
        }
        if (response.isSuccessful) {
            // A null or empty body leaves memberList and page untouched, but the empty view is
            // still reset with null below.
            response.body()?.takeIf {
                it.isNotEmpty()
            }?.let {
                if (dialog.page == 1) {
                    dialog.memberList.clear()
                }
                dialog.memberList.addAll(it)
                dialog.page += 1
                dialog.adapter?.notifyDataSetChanged()
            }
            dialog.notifyEmptyViewSetChanged(null)
        } else {
            dialog.notifyEmptyViewSetChanged(ApiResultHandler.getErrorText(dialog.context, response))
        }
        if (memberType == RoomMemberType.ONLINE_NORMAL) {
            dialog.getRoomMembersGUEST()
        }
    }

    override fun onFailure(call: Call<List<Member>>, t: Throwable) {
        dialog.notifyLoadViewSetEnd()
        dialog.notifyEmptyViewSetChanged(ApiResultHandler.getExceptionText(dialog.context, "请求失败", t))
        if (memberType == RoomMemberType.ONLINE_NORMAL) {
            dialog.getRoomMembersGUEST()
        }
    }
}
