/*
 * Shows a fixed certificate image loaded from a remote URL in a photo view, under a title bar
 * whose click closes the screen. onCreate inflates the binding, then starts the image load and
 * sets up the title bar.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import binding.QualificationsBinding
import image.ImageLoader

class QualificationsActivity : AppCompatActivity() {

    private lateinit var binding: QualificationsBinding
    private val mImageUrl = "https://img.example/uploads/tuiguang/image/2021-06-28/ml_certificate_image.png"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QualificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setView()
        setListener()
    }


    private fun setView() {
        // The load is asynchronous; if it yields a null bitmap the view is left empty and
        // untouched.
        ImageLoader.load(this, mImageUrl) { bitmap ->
            if (bitmap == null) return@load
            binding.photoView.scaleType = ImageView.ScaleType.FIT_START
            // A maximum scale of 1 stops the image from being enlarged past its fitted size.
            binding.photoView.maxScale = 1f
            binding.photoView.setImageBitmap(bitmap)
            binding.photoView.enable()
        }
    }


    private fun setListener() {
        // Sets the title text and makes a click on the title bar finish the activity.
        binding.titleBar.setLeftImg(0).setMiddleTitle("平台资质").setOnClickListener {
            finish()
        }
    }
}
