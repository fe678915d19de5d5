/*
 * The messages tab opens /charm_upgrade_dialog with the upgrade pop's fields; the dialog shows
 * them through CharmLevelUpgradeDialogActivityInjection and its confirm button closes it.
 */
package com.daltavia.ui.me

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import me.daltavia.R
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router

/**
 * Drives the route through the router rather than by building the intent by hand, so the route's
 * parameter mapping is exercised too.
 */
@RunWith(RobolectricTestRunner::class)
class CharmLevelUpgradeDialogActivityTest {

    @Test
    fun upgradePopFieldsShowAndConfirmCloses() {
        // Navigating from the application context records the started intent on the application's
        // shadow, where it is read back below.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // level goes in as an Int. The dialog must turn 5 into the text "5", which is what the
        // tv_level check expects.
        Router.build("/charm_upgrade_dialog")
            .withParam("level", 5)
            .withParam("level_icon", "http://localhost/charm/lv5.png")
            .withParam("title", "Charm up")
            .withParam("upgrade_desc", "Now level 5")
            .withParam("desc", "Keep chatting")
            .navigate(app)
        val intent = shadowOf(app).nextStartedActivity
        // setup() takes the dialog through create, start, resume and visible, so its views are
        // filled before the assertions run.
        val activity = Robolectric.buildActivity(CharmLevelUpgradeDialogActivity::class.java, intent).setup().get()

        assertEquals("Charm up", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("5", activity.findViewById<TextView>(R.id.tv_level)!!.text.toString())
        assertEquals("Now level 5", activity.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        assertEquals("Keep chatting", activity.findViewById<TextView>(R.id.tv_desc)!!.text.toString())
        activity.findViewById<android.view.View>(R.id.btn_confirm)!!.performClick()
        // isFinishing is true once finish() has been called, which is how the confirm click is
        // seen to close the dialog.
        assertTrue(activity.isFinishing)
    }
}
