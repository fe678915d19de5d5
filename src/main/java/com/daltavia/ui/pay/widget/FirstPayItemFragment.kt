/*
 * One page of the first-pay B dialog's pager: the gift items (image and name) of the package at
 * the page's position in the FirstPayInfoBean.
 */
package com.daltavia.ui.pay.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltavia.ui.pay.bean.FirstPayInfoBean
import image.ImageLoader

class FirstPayItemFragment : Fragment() {

    /** Keeps the page's position and data in the arguments, so a recreated page shows the same. */
    fun setPosition(position: Int, data: FirstPayInfoBean): FirstPayItemFragment = apply {
        arguments = Bundle().apply {
            putInt(KEY_POSITION, position)
            putSerializable(KEY_DATA, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val position = arguments?.getInt(KEY_POSITION) ?: 0
        @Suppress("DEPRECATION")
        val data = arguments?.getSerializable(KEY_DATA) as? FirstPayInfoBean
        val size = (56 * context.resources.displayMetrics.density).toInt()
        data?.product_list?.getOrNull(position)?.item?.forEach { item ->
            val cell = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val image = ImageView(context)
            cell.addView(image, LinearLayout.LayoutParams(size, size))
            ImageLoader.loadImage(image, item.image)
            cell.addView(TextView(context).apply { text = item.name })
            row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return row
    }

    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_DATA = "data"
    }
}
