/*
 * The full-screen picture viewer (route /picture/preview): shows the picture at "position" of the
 * "imgList" URLs it is opened with; a tap closes it.
 */
package com.daltavia.ui.picture_viewer

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.utils.ImageLoader
import me.daltavia.R

class ImageViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        val images = intent.getStringArrayListExtra("imgList").orEmpty()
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
