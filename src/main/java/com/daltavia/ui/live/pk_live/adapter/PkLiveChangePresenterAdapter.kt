/*
 * RecyclerView adapter that lists members as candidates to invite as host. Each row shows an
 * avatar, nickname, sex icon and an invite button. Taps hand the bound member to the avatar or
 * invite callback given at construction, and a null list gives an empty list.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.me.bean.V2Member
import me.daltavia.R
import me.daltavia.databinding.PkLiveItemChangePresenterListBinding
import image.ImageLoader

class PkLiveChangePresenterAdapter(mContext: Context?, mList: List<V2Member>?,
                                   mInviteCallback: ((V2Member?) -> Unit)?, mClickAvatarCallback: ((V2Member?) -> Unit)?)
    : RecyclerView.Adapter<PkLiveChangePresenterAdapter.ViewHolder>() {
    private var context: Context? = mContext
    private var members: List<V2Member>? = mList
    private var inviteCallback: ((V2Member?) -> Unit)? = mInviteCallback
    private var clickAvatarCallback: ((V2Member?) -> Unit)? = mClickAvatarCallback

    /**
     * A null list gives zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int = members?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        members?.get(position)?.let {
            // 设置头像
            it.avatar_url?.let { avatar ->
                ImageLoader.load(
                    holder.binding.maskMembersItemAvatarIv,
                    avatar,
                    -1,
                    true
                )
            }
            // Listeners are attached again on every bind, so a recycled holder always reports the
            // member now at its position; the Sensors call records the click for auto-tracking.
            holder.binding.maskMembersItemAvatarIv.setOnClickListener { view ->
                clickAvatarCallback?.invoke(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // nickname
            holder.binding.maskMembersItemNicknameTv.text = it.nickname ?: ""

            // sex
            holder.binding.maskMembersItemSexIv.setImageResource(
                if (it.isFemale()) R.drawable.icon_sex_female else R.drawable.icon_sex_male)

            holder.binding.maskMembersInviteMic.text = "邀请主持"
            // NoDoubleClickListener drops rapid repeated taps, so inviteCallback is not fired
            // twice for one quick double tap.
            holder.binding.maskMembersInviteMic.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    inviteCallback?.invoke(it)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's stored context rather than the parent's; attachToParent is
        // false because RecyclerView attaches the row itself.
        val binding = PkLiveItemChangePresenterListBinding.inflate(
            LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: PkLiveItemChangePresenterListBinding) :
        RecyclerView.ViewHolder(binding.root)

}
