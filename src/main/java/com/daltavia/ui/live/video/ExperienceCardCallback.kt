/*
 * Answer of the member request the invite pop-up makes for a private video room: when the member
 * holds private-video experience cards, the pop-up's private hint shows their count.
 */
package com.daltavia.ui.live.video

import android.content.Context
import com.daltavia.ui.me.bean.ExperienceCards
import com.daltavia.ui.me.bean.V2Member
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExperienceCardCallback(private val context: Context, private val activity: LiveInviteDialogActivity) : Callback<V2Member> {

    override fun onResponse(call: Call<V2Member>, response: Response<V2Member>) {
        val count = response.body()?.getVideoCard(ExperienceCards.Category.VIDEO_PRIVATE_BLIND_DATE)?.count ?: 0
        if (count > 0 && !activity.isFinishing) activity.binding.inviteView.initVideoPrivateView(count, null)
    }

    override fun onFailure(call: Call<V2Member>, t: Throwable) {}
}
