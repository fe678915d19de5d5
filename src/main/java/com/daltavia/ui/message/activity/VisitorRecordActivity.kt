/*
 * The recent visitors screen, titled by its opener (extra conversation_title). Minimal host: shows
 * the recent visitor list fragment.
 */
package com.daltavia.ui.message.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.daltavia.ui.message.fragment.RecentVisitorCardUI

class VisitorRecordActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("conversation_title") ?: "最近访客"
        val content = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        setContentView(content)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(content.id, RecentVisitorCardUI()).commit()
        }
    }
}
