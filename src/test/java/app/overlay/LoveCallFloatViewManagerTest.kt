/*
 * Love-call float window: the match screen, minimized, posts EventShowLoveCallFloat on the app bus;
 * the manager puts the call view in an overlay window, and the callee's refusal removes it.
 */
package app.overlay

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import calls.RefuseCallEvent
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.LoveCallFloatBean
import com.daltavia.ui.live.love_video.event.EventShowLoveCallFloat
import com.daltavia.ui.me.bean.CurrentMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Each test starts and ends with an empty CurrentMember saved, and tearDown destroys the manager,
 * so a float view or member one test leaves behind never reaches the next.
 */
@RunWith(RobolectricTestRunner::class)
class LoveCallFloatViewManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        ExtCurrentMember.save(null, CurrentMember())
        // Tells Robolectric's settings shadow that the app may draw over other apps, so a check of
        // Settings.canDrawOverlays answers true while the float window is added.
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        // Runs even after a failed assert, so a float view still open at that point is torn down
        // before the next test.
        LoveCallFloatViewManager.destroy()
        ExtCurrentMember.save(null, CurrentMember())
    }

    @Test
    fun minimizedCallShowsOverlayUntilRefused() {
        assertFalse(LoveCallFloatViewManager.hasFloatView())
        // The shadow records every view added through the window manager, so views.size counts the
        // overlay windows the manager has open.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

        EventBusManager.post(EventShowLoveCallFloat(LoveCallFloatBean().apply { targetId = "p2"; uniqueId = "u9" }))
        // The bus handler runs on the main looper, so idling it delivers the event before the
        // asserts read the manager.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LoveCallFloatViewManager.isSendCall())
        assertEquals("u9", LoveCallFloatViewManager.floatBean?.uniqueId)
        // Exactly one window: a second post or a leftover view from another test would make this
        // 2.
        assertEquals(1, windows.views.size)

        EventBusManager.post(RefuseCallEvent("no"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LoveCallFloatViewManager.hasFloatView())
        // The refusal must remove the view from the window manager as well as clear hasFloatView,
        // leaving 0 recorded views.
        assertEquals(0, windows.views.size)
    }
}
