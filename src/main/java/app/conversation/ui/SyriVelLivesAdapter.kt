/*
 * Lists small-team live entries in a RecyclerView, each row showing a member's avatar, nickname,
 * age and province, plus an optional relation label; tapping a row passes its adapter position to
 * the supplied callback. Binding is split in two: onBindViewHolder fills the text and the click
 * handler, while onViewAttachedToWindow starts the brand and live-status SVGA animations and sets
 * the medal, description and avatar stroke every time a row comes on screen.
 * onViewDetachedFromWindow hides both animation views, so the attach step has to show them again.
 * The list is held by reference and read by position in both bind and attach.
 */
package app.conversation.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.message.bean.SyriVelLivesBean
import imageloader.loadImage
import me.daltavia.R
import textcheck.StrUtils
import util.StringUtils
import ui.binding.ItemSyriVelLivesBinding

/**
 * SyriVelLivesAdapter
 *
 *
 */
internal class SyriVelLivesAdapter(
    private val context: Context,
    private val teamList: ArrayList<SyriVelLivesBean.TeamList>,
    private val action: (Int) -> Unit
) : RecyclerView.Adapter<SyriVelLivesAdapter.TeamViewHolder>() {

    /**
     * Holds the inflated item binding, so the bind and attach callbacks reach views without id
     * lookups.
     */
    class TeamViewHolder(val binding: ItemSyriVelLivesBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun getItemCount() = teamList.size

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        teamList[position].apply {
            holder.binding.ivAvatar.loadImage(member?.avatar_url, R.drawable.img_default_avatar, true)
            holder.binding.tvNickname.text = member?.nickname
            holder.binding.tvInfo.text = "${member?.age}岁 · ${member?.province}"

            // Both branches set visibility because holders are recycled; a row without a relation
            // must not keep a label from a previous item.
            if (StringUtils.isNullOrEmpty(relation)) {
                holder.binding.tvRelation.visibility = View.GONE
            } else {
                holder.binding.tvRelation.apply {
                    visibility = View.VISIBLE
                    text = relation
                }

            }

            holder.itemView.setOnClickListener {
                action.invoke(position)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        return TeamViewHolder(
            ItemSyriVelLivesBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }


    override fun onViewAttachedToWindow(holder: TeamViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Guards against positions outside the list, such as -1 when the holder is no longer tied
        // to an adapter position, or a list that has shrunk since binding.
        val position = holder.position
        if (position < 0 || teamList.size <= position) {
            return
        }
        val item = teamList[position]
        if (!StrUtils.isEmpty(item.member?.brand?.svga_name)) {
            holder.binding.svgaBrand?.visibility = View.VISIBLE
            holder.binding.svgaBrand?.setSvg(item.member?.brand?.svga_name, false)
            // The brand view hides itself again from play's completion callback.
            holder.binding.svgaBrand?.play { holder.binding.svgaBrand?.visibility = View.GONE }

        }

        // 用户徽章
        if (!StringUtils.isNullOrEmpty(item.member?.brand?.medal_suit)) {
            // Medal shown only for a non-empty medal URL and hidden otherwise, again so recycled
            // rows carry nothing over.
            holder.binding.ivMedal.visibility = View.VISIBLE
            holder.binding.ivMedal.loadImage(item.member?.brand?.medal_suit)
        } else {
            holder.binding.ivMedal.visibility = View.GONE
        }
        // 房间信息
        holder.binding.layoutLiveStatus.visibility = View.VISIBLE
        // Live-status animation is restarted on every attach, because detach hides it.
        holder.binding.svgaLiveStatus.visibility = View.VISIBLE
        holder.binding.svgaLiveStatus.setSvg("live_status_white_new.svga")
        holder.binding.svgaLiveStatus.play()
        holder.binding.tvDesc.text = item.desc
        holder.binding.ivAvatar.setNormalStrokeColor(Color.parseColor("#3C70FE"))
    }

    override fun onViewDetachedFromWindow(holder: TeamViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Hidden on detach so a recycled row shows no stale animation until attach decides again.
        holder.binding.svgaBrand.visibility = View.INVISIBLE
        holder.binding.svgaLiveStatus.visibility = View.GONE
    }

}
