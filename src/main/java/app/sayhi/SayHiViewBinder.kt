/*
 * Binds the default say-hi card UI: it picks one of two say-hi drawables by conversation state and
 * loads avatars as circles.
 */
package app.sayhi

import android.view.View
import android.widget.ImageView
import app.image.loadImage
import me.daltavia.R

/**
 * Recommend/Card 默认 UI 绑定实现
 *
 * 实现 CardStyle 接口，使用默认的视图更新逻辑
 */
object SayHiViewBinder : CardStyle {

    /**
     * Views that are not an ImageView, including null, are left unchanged.
     */
    override fun setSayHiState(sayHiView: View?, isNoConversation: Boolean) {
        if (sayHiView is ImageView) {
            sayHiView.setImageResource(
                if (isNoConversation) R.drawable.say_hi_no_conversation else R.drawable.say_hi_in_conversation
            )
        }
    }

    override fun loadAvatar(imageView: ImageView?, avatarUrl: String?) {
        if (imageView != null) {
            loadImage(imageView, avatarUrl, isCircle = true)
        }
    }
}
