/*
 * Loads each banner entry's image with rounded corners and gives it a text label.
 */
package ui.banner

import android.text.TextUtils
import android.widget.ImageView
import bannerview.BannerViewHolder
import com.obrovan.core.liveroom.config.LiveV3Configuration
import image.ImageLoader

/**
 * banner 实现
 */
internal class BannerImageAdapter : BaseImageBannerAdapter<LiveV3Configuration.DataBean>() {

    override fun bindItem(holder: BannerViewHolder, data: LiveV3Configuration.DataBean, position: Int, size: Int) {
        if (!TextUtils.isEmpty(data.img_url)) {
            ImageLoader.loadImage(holder.itemView as ImageView, data.img_url, radiusSize = 5.0f)
        }
    }

    /**
     * The label uses the name if it is not blank, else the image URL, else the container URL, else
     * an empty string. For example, pos_id 3 with a blank name and an image URL gives "banner_3_"
     * followed by that URL.
     */
    override fun getItemDescription(data: LiveV3Configuration.DataBean): String =
            "banner_${data.pos_id}_${(data.name ?: "").takeIf { !it.isBlank() } ?: data.img_url ?: data.container_url ?: ""}"

}
