/*
 * The load-more footer the refresh manager installs as every refresh layout's default: pulling up
 * plays its loading animation (the asset the manager was given), and only the return to None
 * stops it.
 */
package com.obrovan.core.uikit.view

import androidx.appcompat.app.AppCompatActivity
import app.refresh.RefreshManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiKitClassicsRefreshFooterTest {

    @Test
    fun theDefaultFooterPlaysTheLoadingAnimationFromPullUpUntilNone() {
        RefreshManager.setRefreshLayout("loading.svga")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        activity.setContentView(layout)

        val footer = layout.refreshFooter as UiKitClassicsRefreshFooter
        val animation = footer.getChildAt(0) as UiKitSVGAImageView
        footer.onStateChanged(layout, RefreshState.None, RefreshState.PullUpToLoad)
        assertTrue(animation.isAnimating)
        assertEquals("loading.svga", animation.effectName)
        footer.onStateChanged(layout, RefreshState.PullUpToLoad, RefreshState.LoadFinish)
        assertTrue(animation.isAnimating)
        footer.onStateChanged(layout, RefreshState.LoadFinish, RefreshState.None)
        assertFalse(animation.isAnimating)
    }
}
