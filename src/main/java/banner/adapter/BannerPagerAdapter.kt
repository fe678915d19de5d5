/*
 * Abstract RecyclerView adapter base for banners. Its item count comes only from the nullable size
 * passed at construction or assigned later.
 */
package banner.adapter

import androidx.recyclerview.widget.RecyclerView
import banner.listener.OnBannerListener

/**
 * Desc: 轮播图adapter基类
 */
abstract class BannerPagerAdapter<VH : RecyclerView.ViewHolder>(var size : Int?) :
    RecyclerView.Adapter<VH>() {
    var extraCount = 2
    override fun getItemCount(): Int {
        return getRealCount()
    }

    fun getRealCount(): Int {
        // A null size gives zero items, so the adapter shows nothing until size is set.
        return size ?:0
    }

    /**
     * 设置 banner 监听（当前不做任何处理）
     *
     * @param onBannerListener
     */
    fun setOnBannerListener(onBannerListener: OnBannerListener?) {
    }
}
