/*
 * Blind-date moments screen, opened from the home guide banner and the blind-date moment scheme.
 * It shows the moments page (MomentParentFragment) full screen.
 */
package com.daltavia.ui.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class BlindDateMomentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = MomentParentFragment()
            supportFragmentManager.beginTransaction()
                .add(container.id, fragment, "blind_date_moment")
                .commitNow()
            fragment.initFragment()
        }
    }
}
