package com.obrovan.base.router.apt.modules

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.me.UserTagsActivity
import com.daltavia.ui.message.fragment.HeartDiaryBanner1v1Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router

/** The generated route table: the router loads AppRouterModule by name, so its pages and injection records serve unregistered. */
@RunWith(RobolectricTestRunner::class)
class AppRouterModuleTest {

    @Test
    fun routerServesTheGeneratedTable() {
        assertEquals(-1, AppRouterModule().getMeta().order)
        // A FRAGMENT page is created with the parameters as arguments; the module's injection record copies them in.
        val banner = Router.build("/conversation/heart_diary_banner_fragment").withParam("target_id", "m7").navigate() as HeartDiaryBanner1v1Fragment
        Router.inject(banner)
        assertEquals("m7", banner.targetId)
        // An ACTIVITY page is started by Intent.
        Router.build("/me/user_tags").navigate()
        val started: Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(UserTagsActivity::class.java.name, started.component?.className)
    }
}
