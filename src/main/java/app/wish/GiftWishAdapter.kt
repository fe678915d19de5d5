/*
 * Shows each wish-list gift as a card with its picture, an optional circular avatar, name, price,
 * a progress count and a progress bar. Taps on the card or its send button go to a
 * GiftActionListener. A null list shows as empty, and the presenter flag only decides whether the
 * send button appears. Each click also records a tracking event carrying the item position and the
 * current room id.
 */
package app.wish

import databinding.GiftWishItemBinding
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.service.LiveRoomHolder
import com.daltavia.feature.live.wish.bean.GiftListBean
import image.ImageLoader
import zj.SensorsTracker
import java.util.ArrayList

class GiftWishAdapter(
    var isPresenter: Boolean,
    var list: ArrayList<GiftListBean>?,
    var listener: GiftActionListener,
) : RecyclerView.Adapter<GiftWishAdapter.GiftViewHolder>() {

    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val data = list?.get(position)

        ImageLoader.load(holder.mBinding.giftImage, data?.gift?.static)

        val avatar = data?.gift?.title?.avatar
        if (TextUtils.isEmpty(avatar)) {
            holder.mBinding.avatarImage?.visibility = View.GONE
        } else {
            holder.mBinding.avatarImage?.visibility = View.VISIBLE
            ImageLoader.load(holder.mBinding.avatarImage, avatar, isCircle = true)
        }

        holder.mBinding.nameText.text = data?.gift?.name
        holder.mBinding.priceText.text = "${data?.gift?.price}玫瑰"

        val progress = data?.progress ?: 0
        val total = data?.total ?: 0
        // When both counts are missing the check is 0 >= 0, so a card with no data reads 已完成.
        holder.mBinding.progressText.text = if (progress >= total) "已完成" else "${data?.progress}/${data?.total}"

        // A target that is met or passed pins the bar at 100, so overshooting progress never goes
        // past a full bar.
        if ((data?.progress ?: 0) >= (data?.total ?: 1)) {
            holder.mBinding.progressBar.progress = 100
        } else {
            // For example, progress 3 and total 8 give 3f / 8 = 0.375, times 100 = 37.5, which is
            // truncated to 37.
            holder.mBinding.progressBar.progress = (data?.progress?.toFloat() ?: 0f).div(data?.total ?: 1).times(100).toInt()
        }

        holder.mBinding.sendView.visibility = if (isPresenter) View.GONE else View.VISIBLE
        // The item is looked up again at click time, using the position captured when the card was
        // bound.
        holder.mBinding.sendView.setOnClickListener {
            listener.onGiftSend(list?.get(position)?.gift?.gift_id)
            SensorsTracker.trackEvent("赠送($position)", LiveRoomHolder.currentRoom()?.id, title = "心愿单")
        }

        holder.mBinding.root.setOnClickListener {
            listener.onGiftDetail(list?.get(position), position)
            SensorsTracker.trackEvent("助力礼物详情($position)", LiveRoomHolder.currentRoom()?.id, title = "心愿单")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = GiftWishItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding)
    }

    class GiftViewHolder(val mBinding: GiftWishItemBinding) : RecyclerView.ViewHolder(mBinding.root)

    interface GiftActionListener {

        fun onGiftSend(giftId: String?)

        fun onGiftDetail(gift: GiftListBean?, position: Int)
    }
}
