/*
 * The full-screen picture viewer (route /picture/preview): shows the picture at "position" of the
 * "imgList" URLs it is opened with, or the one picture of its route parameter "image_url"; a tap
 * closes it.
 */
package com.daltavia.ui.picture_viewer

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.utils.ImageLoader
import me.daltavia.R
import router.Router

class ImageViewerActivity : AppCompatActivity() {
    /** The single picture to show, filled from the route by ImageViewerActivityInjection. */
    var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        Router.inject(this)
        val images = intent.getStringArrayListExtra("imgList") ?: listOfNotNull(imageUrl)
        val position = intent.getIntExtra("position", 0)
        val image = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { finish() }
        }
        (findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0) as? FrameLayout)
            ?.addView(image, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        ImageLoader.getInstance().load(this, image, images.getOrNull(position), R.drawable.db)
    }
}
