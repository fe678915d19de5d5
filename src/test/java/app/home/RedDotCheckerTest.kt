/*
 * Checks RedDotChecker.needShowRedDot against the module configuration held in ConfigHolder. A
 * null member gets no dot. A member with avatar_status 2 and an empty avatar_url also gets none
 * while no configuration is set. That same member gets a dot once the me config's profile tips
 * carry avatar text.
 */
package app.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.home.presenter.RedDotChecker
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ConfigHolder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The me-tab red dot: shown for an unreviewed avatar when the configured profile tips name something missing. */
@RunWith(RobolectricTestRunner::class)
class RedDotCheckerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // ConfigHolder is reached statically and shared, so the avatar tip set by the test is
        // cleared here and cannot carry into later tests.
        ConfigHolder.setModuleConfig(null)
    }

    @Test
    fun dotFollowsTheProfileTips() {
        val member = V2Member().apply {
            avatar_status = 2
            avatar_url = ""
        }
        assertFalse(RedDotChecker(context).needShowRedDot(null))
        // Cleared explicitly so the member check below starts with no configuration, whatever ran
        // before.
        ConfigHolder.setModuleConfig(null)
        assertFalse(RedDotChecker(context).needShowRedDot(member))

        ConfigHolder.setModuleConfig(ModuleConfiguration().apply {
            me = ModuleConfiguration.MeConfig().apply {
                profile_info_tips = ModuleConfiguration.ProfileInfoTips().apply { avatar = "上传头像" }
            }
        })
        assertTrue(RedDotChecker(context).needShowRedDot(member))
    }
}
