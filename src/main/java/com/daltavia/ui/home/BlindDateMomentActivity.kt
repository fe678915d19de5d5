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

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt("blind_date_moment_container") ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = MomentParentFragment()
            supportFragmentManager.beginTransaction()
                .add(container.id, fragment, "blind_date_moment")
                .commitNow()
            fragment.initFragment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("blind_date_moment_container", containerId)
    }
}
