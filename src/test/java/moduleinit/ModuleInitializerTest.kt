package moduleinit

import android.os.Build
import app.interceptor.InterceptorProvider
import app.network.NetworkService
import app.sign.SignInterceptor
import app.sign.SignManager
import app.sign.SignRetryInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageManager
import java.util.concurrent.atomic.AtomicBoolean

/** The module start that the home screen runs: network service, request signing, install device. */
@RunWith(RobolectricTestRunner::class)
class ModuleInitializerTest {

    /** The modules start once a process: an earlier test's home screen may have started them with its own app. */
    @Before
    fun setUp() = listOf("started", "requestsJoined").forEach {
        (ModuleInitializer::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    }

    @Test
    fun initStartsNetworkSigningAndDeviceRecord() {
        ModuleInitializer.init()

        assertNotNull(NetworkService.appContext)
        assertTrue(SignManager.isInitialized())
        val steps = InterceptorProvider.getInterceptors(app.network3.NetworkManager.instance)
        assertTrue(steps.indexOfFirst { it is SignRetryInterceptor } < steps.indexOfFirst { it is SignInterceptor })
        assertEquals(Build.MODEL, StorageManager.secondaryStore.getString("login_device"))
    }
}
