/*
 * Binds one row of the PK invite list: the section title, the live-status badge, member details
 * and an action button whose label, colour and click target depend on the room state. Call
 * setInPkMode and setAudioMode before bindPkLaunch, because it reads both flags while binding.
 * After the normal button styling is applied, PK-mode rules may overwrite the button and the
 * avatar background. Every click reports the member id through one of the two callbacks passed in.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.graphics.Color
import android.view.View
import com.daltavia.ui.live.pk_live.bean.PKLaunchBean
import me.daltavia.R
import binding.PkLaunchItemBinding
import util.StringUtils
import image.ImageLoader
import androidx.recyclerview.widget.RecyclerView

class PkLaunchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: PkLaunchItemBinding = PkLaunchItemBinding.bind(itemView)
    /**
     * Read only inside bindPkLaunch, so a change takes effect on the next bind.
     */
    private var inPkMode: Boolean = false
    /**
     * In PK mode, this is compared with bean.isAudio to detect rooms whose media type differs from
     * the current one.
     */
    private var audioMode: Boolean = false

    fun setInPkMode(v: Boolean) {
        inPkMode = v
    }

    fun setAudioMode(v: Boolean) {
        audioMode = v
    }

    fun bindPkLaunch(
        bean: PKLaunchBean,
        showTitle: Boolean,
        isPK: Boolean,
        action: ((memberId: String?, inviteType: Int) -> Unit),
        onClickItem: ((memberId: String?) -> Unit)
    ) {
        if (showTitle) {
            // When showTitle is set, the header shows the recommended label if is_recommend is
            // true; false or null selects the friend-host label.
            binding.titleText?.visibility = View.VISIBLE
            binding.titleText?.text = if (bean.is_recommend == true) {
                "为你推荐"
            } else {
                "好友主播"
            }
        } else {
            binding.titleText?.visibility = View.GONE
        }
        // Any active state (living, battling or connecting) shows the wave animation and status
        // badge; only the fully inactive case hides them.
        if (bean.isLiving || bean.isBattling || bean.isConnecting) {
            binding.waveView?.visibility = View.VISIBLE
            binding.waveView?.setColor(Color.parseColor("#409EFF"))
            binding.liveStatusBg?.setBackgroundResource(R.drawable.pk_live_status_bg)
            binding.svgView?.setSvg("live_status_white_new.svga")
            binding.liveStatusBg?.visibility = View.VISIBLE
        } else {
            binding.liveStatusBg?.visibility = View.GONE
            binding.waveView?.visibility = View.GONE
        }
        val member = bean.member
        ImageLoader.load(binding.avatar, member?.avatar_url, isCircle = true)
        binding.avatar?.setBackgroundResource(R.drawable.pk_avatar_bg)
        binding.nickname?.text = member?.nickname
        if (bean.isAudio) {
            binding.typeText?.visibility = View.VISIBLE
            binding.typeText?.text = "语音"
        } else if (bean.isVideo) {
            binding.typeText?.visibility = View.VISIBLE
            binding.typeText?.text = "视频"
        } else {
            binding.typeText?.visibility = View.GONE
        }
        when {
            // The branches are checked in order, so a bean that is both living and battling gets
            // the invite button. If no flag matches, the button keeps whatever it had before.
            bean.isLiving -> {
                binding.actionButton?.setBackgroundResource(R.drawable.pk_invite_button_bg)
                binding.actionButton?.text = if (isPK) "邀请" else "邀请连线"
                binding.actionButton?.setTextColor(Color.parseColor("#FFFFFF"))
                binding.actionButton?.setOnClickListener {
                    // The invite type is 0 for a PK invite and 1 for a link-up invite, matching
                    // the label chosen above.
                    action.invoke(bean.member?.id, if (isPK) 0 else 1)
                }
            }
            bean.isBattling || bean.isConnecting -> {
                binding.actionButton?.setBackgroundResource(R.drawable.pk_busy_button_bg)
                binding.actionButton?.text = if (bean.isConnecting) "连线中" else "挑战中"
                binding.actionButton?.setTextColor(Color.parseColor("#CBB0FF"))
                // Busy rooms cannot be invited, so the button only opens the member through
                // onClickItem.
                binding.actionButton?.setOnClickListener { onClickItem.invoke(bean.member?.id) }
            }
            bean.isNoLiving -> {
                binding.actionButton?.setBackgroundResource(0)
                binding.actionButton?.text = "暂未开播"
                binding.actionButton?.setTextColor(Color.parseColor("#CBB0FF"))
                binding.actionButton?.setOnClickListener { onClickItem.invoke(bean.member?.id) }
            }
        }
        // first: info icon, second: info background
        val v = if (bean.member?.sex == 0) {
            // Only sex == 0 selects the sex0 icon and background; any other value, or a null
            // member, uses the default pair.
            Pair(
                R.drawable.ic_info_age_sex0,
                R.drawable.bg_info_age_sex0
            )
        } else {
            Pair(
                R.drawable.ic_info_age_default,
                R.drawable.bg_info_age_default
            )
        }
        binding.ageInfo?.setInfoBackground(v.second)
        binding.ageInfo.setInfoIcon(v.first)
        // If the member or age is null, the age badge shows 25.
        binding.ageInfo.setInfoText((bean.member?.age ?: 25).toString())
        val location = bean.member?.getLocationWithProvince() ?: ""
        binding.locationInfo.setInfoText(location)
        // The location is "" when the member is null, so the badge is hidden in that case as well
        // as when the location is empty.
        binding.locationInfo.visibility = if (StringUtils.isEmpty(location)) View.GONE else View.VISIBLE
        binding.onlineInfo.setInfoText("${bean.room_in_people_num}人在线")

        // 这里再处理一版压P的样式
        if (inPkMode && (
                bean.isConnecting || bean.isBattling || bean.isLiving
                ) && audioMode != bean.isAudio
        ) {
            // This overrides the when-branch styling for an active room whose audio/video type
            // differs from audioMode. For example, with audioMode true and a living video room,
            // the button reads 视频开播中 and a click opens the member instead of sending an invite.
            binding.actionButton?.setBackgroundResource(0)
            binding.actionButton?.text = "${if (!bean.isVideo) "语音" else "视频"}开播中"
            binding.actionButton?.setTextColor(Color.parseColor("#CBB0FF"))
            binding.actionButton?.setOnClickListener { onClickItem.invoke(bean.member?.id) }
        }
        if (inPkMode && bean.isNoLiving) {
            // In PK mode, offline members lose the avatar ring set earlier in this method.
            binding.avatar?.setBackgroundResource(0)
        }
        // A tap anywhere on the row opens the member, whatever state the button is in.
        binding.itemRoot?.setOnClickListener {
            onClickItem.invoke(bean.member?.id)
        }
    }
}
