/*
 * The pull-to-refresh header the refresh manager installs as every refresh layout's default: a
 * layout attached afterwards gets it, and it shows the release hint only while the state is
 * ReleaseToRefresh, telling its listener each change after its own views have switched.
 */
package com.obrovan.core.uikit.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.refresh.RefreshManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiKitClassicsRefreshHeaderTest {

    @Test
    fun theDefaultHeaderShowsTheReleaseHintOnlyWhileReleaseRefreshes() {
        RefreshManager.setRefreshLayout("loading.svga")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        activity.setContentView(layout)

        val header = layout.refreshHeader as UiKitClassicsRefreshHeader
        val hint = header.findViewById<TextView>(me.daltavia.R.id.header_text)!!
        val seen = mutableListOf<String>()
        header.setStateCallBack { _, new -> seen += "$new:${hint.visibility == View.VISIBLE}" }

        header.onStateChanged(layout, RefreshState.None, RefreshState.PullDownToRefresh)
        header.onStateChanged(layout, RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh)
        assertEquals("松开立即刷新", hint.text.toString())
        header.onStateChanged(layout, RefreshState.ReleaseToRefresh, RefreshState.RefreshFinish)
        header.onStateChanged(layout, RefreshState.RefreshFinish, RefreshState.None)

        assertEquals(
            listOf("PullDownToRefresh:false", "ReleaseToRefresh:true", "RefreshFinish:false", "None:false"),
            seen
        )
    }
}
