/*
 * A chat picture opens /picture/preview with its URL (image_url); the router's injection record
 * hands it to the viewer through ImageViewerActivityInjection.
 */
package com.daltavia.ui.picture_viewer

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {

    @Test
    fun chatPictureUrlIsInjected() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Router.build("/picture/preview").withParam("image_url", "http://localhost/chat/p1.png").navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()

        assertEquals("http://localhost/chat/p1.png", activity.imageUrl)
    }
}
