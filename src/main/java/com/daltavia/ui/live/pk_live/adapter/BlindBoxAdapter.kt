/*
 * Adapter for the blind-box entry list. Each row shows an icon, name, optional subtitle and a
 * red-dot badge. A non-empty inlet_toast marks an entry as unavailable: its icon is dimmed, and
 * tapping it shows the toast instead of calling the click callback. Every tap also sends an
 * AppClickEvent tracking event with the entry name.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import toast.ToastUtil
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.live.pk_live.bean.LiveBlindBoxBean
import java.util.ArrayList
import util.StringUtils
import me.daltavia.databinding.LiveBlindBoxItemBinding
import image.ImageLoader
import zj.SensorsTracker

/**
 * 盲盒互动列表适配器
 */
class BlindBoxAdapter(
        blindBoxList: ArrayList<LiveBlindBoxBean.InletBean>?,
        isClick: ((inletBean: LiveBlindBoxBean.InletBean?, inletUrl: String?, showDot: String?) -> Unit)?
) : RecyclerView.Adapter<BlindBoxAdapter.BlindBoxViewHolder>() {

    /**
     * This can be null. getItemCount then returns 0, and every lookup below is null-safe.
     */
    var blindBoxList = blindBoxList

    /**
     * This is optional; when it is null, a tap on an available entry only sends the tracking
     * event.
     */
    var clickCallback = isClick

    override fun getItemCount(): Int {
        return blindBoxList?.size ?: 0
    }

    override fun onBindViewHolder(holder: BlindBoxViewHolder, position: Int) {
        ImageLoader.load(holder.binding.blindImage, blindBoxList?.get(position)?.inlet_icon, isCircle = true)
        // The listener captures the position from bind time and looks up the entry again when
        // tapped.
        holder.binding.root.setOnClickListener {
            if (!StringUtils.isEmpty(blindBoxList?.get(position)?.inlet_toast)) {
                ToastUtil.show(blindBoxList?.get(position)?.inlet_toast)
            } else {
                // show_red_dot is passed as a string, or as null when StringUtils.isEmptyNumber
                // reports it empty.
                clickCallback?.invoke(blindBoxList?.get(position), blindBoxList?.get(position)?.inlet_url,
                        if (!StringUtils.isEmptyNumber(blindBoxList?.get(position)?.show_red_dot)) blindBoxList?.get(position)?.show_red_dot.toString() else null)
            }
            // This runs on every tap, whether the toast or the callback branch was taken.
            SensorsTracker.trackEvent("AppClickEvent", SensorsModel.build()
                    .title(SensorsTracker.pageTitle)
                    .common_refer_event("更多功能")
                    .element_content(blindBoxList?.get(position)?.inlet_name)
            )
        }

        holder.binding.blindText.text = blindBoxList?.get(position)?.inlet_name
        val inletToast = blindBoxList?.get(position)?.inlet_toast
        if (!StringUtils.isEmpty(inletToast)) {
            // Held views are recycled, so both alpha values are set explicitly; the dim state
            // matches the toast check in the click listener.
            holder.binding.blindImage.alpha = 0.5f
        } else {
            holder.binding.blindImage.alpha = 1.0f
        }
        // A null entry or a false result hides the dot.
        if (blindBoxList?.get(position)?.showRedDot() == true) {
            holder.binding.showRedDot.visibility = View.VISIBLE
        } else {
            holder.binding.showRedDot.visibility = View.GONE
        }
        val inletContent = blindBoxList?.get(position)?.inlet_content
        // The subtitle shows only when inlet_content is non-empty, otherwise its view is removed
        // from layout.
        if (!StringUtils.isEmpty(inletContent)) {
            holder.binding.blindSecondText.visibility = View.VISIBLE
            holder.binding.blindSecondText.text = inletContent.toString()
        } else {
            holder.binding.blindSecondText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlindBoxViewHolder {
        val itemBinding = LiveBlindBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlindBoxViewHolder(itemBinding)
    }

    inner class BlindBoxViewHolder(val binding: LiveBlindBoxItemBinding) : RecyclerView.ViewHolder(binding.root)

}
