/*
 * One row of gift images of a first-pay product: addNewPay appends an item's image, sized so that
 * number images fill a layout of layoutWidth pixels (its natural size when the width is unknown).
 */
package com.daltavia.ui.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.daltavia.ui.pay.bean.Item
import image.ImageLoader

class NewPayGiftRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun addNewPay(item: Item?, margin: Int, layoutWidth: Int, number: Int) {
        item ?: return
        val size = if (layoutWidth > 0) ((layoutWidth - layoutWidth * 0.06388889f * 2 - layoutWidth * 0.016666668f * (number + 1)) / number).toInt() else LayoutParams.WRAP_CONTENT
        val image = ImageView(context).apply { contentDescription = item.name }
        addView(image, LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) })
        ImageLoader.load(image, item.image)
    }
}
