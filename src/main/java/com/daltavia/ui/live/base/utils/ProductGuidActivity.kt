/*
 * A full-screen product guide, one per guide type; tapping it closes it. The zero-price product
 * guide is marked shown once opened.
 */
package com.daltavia.ui.live.base.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.pay.widget.ZeroProductGuideView

class ProductGuidActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ZeroProductGuideView(this)
        view.setOnClickListener { finish() }
        setContentView(view)
        // Only type ZERO_PRODUCT_GUIDE (1) marks the guide shown. A missing extra reads as 0, so
        // nothing is marked. The mark is set when the guide opens, not when it is tapped closed.
        if (intent.getIntExtra(EXTRA_TYPE, 0) == ZERO_PRODUCT_GUIDE) {
            ZeroProductGuideView.markShown(ZeroProductGuideView.getGuideKey())
        }
    }

    companion object {
        const val ZERO_PRODUCT_GUIDE = 1
        const val EXTRA_TYPE = "guide_type"

        fun show(context: Context, type: Int) {
            val intent = Intent(context, ProductGuidActivity::class.java).putExtra(EXTRA_TYPE, type)
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
