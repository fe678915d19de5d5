/*
 * Shows a fixed set of image slots whose arrangement comes from one of several layout resources,
 * chosen by image count. setImages clones the matching constraints, applies them to the inflated
 * root, and then walks the root's children. Each ImageView slot, in child order, gets the image at
 * the same index, and a StateLinearLayout child serves as the count badge. Taps on filled slots go
 * to the ImageClickListener, which is read at click time, so it may be set before or after
 * setImages.
 */
package com.daltavia.business.moment.view

import moment.ResourceIds
import databinding.VestAppImageBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout
import com.obrovan.core.uikit.view.stateview.StateLinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import density.DensityUtils
import image.ImageLoader

class VestAppImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyle
) {

    private var _binding: VestAppImageBinding? = null

    /**
     * _binding is set in init and never cleared here, so this getter works once the view is
     * constructed.
     */
    private val binding get() = _binding!!

    init {
        _binding = VestAppImageBinding.inflate(
            LayoutInflater.from(
                getContext()
            ), this, true
        )
    }

    fun setImages(images: List<String?>?, single: Boolean = false) {
        if (images == null) {
            return
        }
        val ids =
            ConstraintSet()
        // Single mode always uses the one-image constraints and still writes the full count into
        // tvCount.
        if (single) {
            ids.clone(context, ResourceIds.ONE_IMAGE)
            binding.tvCount.text = "${images.size}"
        } else {
            when (images.size) {
                1 -> {
                    ids.clone(context, ResourceIds.ONE_IMAGE)
                }

                2 -> {
                    ids.clone(context, ResourceIds.TWO_IMAGES)
                }

                3 -> {
                    ids.clone(context, ResourceIds.THREE_IMAGES)
                }

                4 -> {
                    ids.clone(context, ResourceIds.FOUR_IMAGES)
                }

                else -> {
                    // Five or more images share one arrangement. For example, six images use it
                    // and the badge reads 6.
                    ids.clone(context, ResourceIds.MORE_IMAGES)
                }
            }
        }

        ids.applyTo(binding.root)
        (binding.root as? StateConstraintLayout)?.setRadius(DensityUtils.dpToPx(12))
        val imageViews = mutableListOf<ImageView>()
        val childCount = binding.root.childCount
        for (i in 0 until childCount) {
            if (binding.root.getChildAt(i) is ImageView) {
                imageViews.add(binding.root.getChildAt(i) as ImageView)
            }
            if (binding.root.getChildAt(i) is StateLinearLayout) {
                binding.tvCount.text = "${images.size}"
                val stateLinearLayout = binding.root.getChildAt(i) as StateLinearLayout
                // The badge shows only above four images, so with exactly four every image has its
                // own slot.
                stateLinearLayout.visibility = if (images.size > 4) VISIBLE else GONE
            }
        }

        // Slots beyond the list are disabled and lose their click listener; for example, with
        // three images those would be indexes 3 and up. This keeps taps on them from reporting a
        // position that has no image. Null URLs in the list are passed straight to the loader.
        imageViews.forEachIndexed { index, imageView ->
            if (index < images.size) {
                ImageLoader.loadImage(
                    imageView = imageView,
                    imageUrl = images[index],
                    radius = DensityUtils.dpToPx(12)
                )
                imageView.isEnabled = true
                imageView.setOnClickListener { view ->
                    mListener?.onImageClick(view, index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else {
                imageView.setOnClickListener(null)
                imageView.isEnabled = false
            }
        }
    }

    fun setOnItemClickListener(listener: ImageClickListener?) {
        mListener = listener
    }

    interface ImageClickListener {

        fun onImageClick(view: View, position: Int)
    }

    private var mListener: ImageClickListener? = null
}
