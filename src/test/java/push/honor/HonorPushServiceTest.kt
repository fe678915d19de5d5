package push.honor

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import push.PushService
import java.util.ServiceLoader

/** The Honor channel, found the way the push SDK finds its channels (ServiceLoader), logs in only on an Honor device. */
@RunWith(RobolectricTestRunner::class)
class HonorPushServiceTest {

    @Test
    fun loginIsReportedPerDeviceSupport() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val honor = ServiceLoader.load(PushService::class.java).single { it is HonorPushService }
        honor.login(context, "u1")
        assertEquals("false,1,not_support", PushService.api.reports["login:honor"])

        ShadowBuild.setManufacturer("HONOR")
        honor.login(context, "u1")
        assertEquals("true,0,", PushService.api.reports["login:honor"])
    }
}
