/*
 * A HeadImageView variant that supplies its own layout and loads the avatar with loadRound,
 * passing the value 8f and the placeholder drawable.
 */
package com.daltavia.ui.me.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.daltavia.utils.ImageLoader
import me.daltavia.R

class YouXianHeadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HeadImageView(context, attrs, defStyleAttr) {

    override fun resolveLayoutId(): Int {
        return R.layout.youxian_head_image_view
    }

    override fun loadAvatar(url: String?) {
        // If mView is null, null is passed as the target view.
        ImageLoader.getInstance().loadRound(context, mView?.findViewById<ImageView>(R.id.id), url, 8f, R.drawable.img_avatar_placeholder)
    }
}
