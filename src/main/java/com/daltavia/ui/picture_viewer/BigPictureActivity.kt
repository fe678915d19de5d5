/*
 * The full-screen photo viewer of member pages: pages sideways through the "photoUrls" it is
 * opened with, starting at "currentPosition"; a tap on a photo closes it.
 */
package com.daltavia.ui.picture_viewer

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader

class BigPictureActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "photoUrls" extra becomes an empty list, so the pager shows no pages instead
        // of failing.
        val photoUrls = intent.getStringArrayListExtra("photoUrls").orEmpty()
        val pager = RecyclerView(this).apply {
            setBackgroundColor(Color.BLACK)
            layoutManager = LinearLayoutManager(this@BigPictureActivity, LinearLayoutManager.HORIZONTAL, false)
            // Every page is one full-size ImageView, and binding loads photoUrls[position] into
            // it; no view types are used.
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setOnClickListener { finish() }
                    }) {}

                override fun getItemCount() = photoUrls.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                    ImageLoader.loadImage(holder.itemView as ImageView, photoUrls[position])
            }
        }
        // The snap helper makes each fling settle on a single whole photo, so the horizontal list
        // pages like a pager.
        PagerSnapHelper().attachToRecyclerView(pager)
        setContentView(pager)
        // The start index is clamped to the list: with 5 photos, currentPosition 9 becomes 4 and
        // -2 becomes 0; with no photos the upper bound (0 - 1).coerceAtLeast(0) is 0, so the range
        // is 0..0.
        pager.scrollToPosition(intent.getIntExtra("currentPosition", 0).coerceIn(0, (photoUrls.size - 1).coerceAtLeast(0)))
    }
}
