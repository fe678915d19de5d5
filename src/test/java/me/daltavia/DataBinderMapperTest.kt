/*
 * Checks that generated data binding classes are resolved through the app's mapper.
 * RoseConsumeActivity's private self field must hold its Impl binding, and the screen's first page
 * request and answer must fill its recycler and hide the no-data text. A second test binds an app
 * layout that was inflated on its own and inflates a module's binding, checking that each resolves
 * to its own Impl class. Each test gets its own MockWebServer, with the network config and
 * NetworkManager reset around it.
 */
package me.daltavia

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.packets.RoseConsumeActivity
import me.daltavia.databinding.ActivityRosesBillBindingImpl
import me.daltavia.databinding.DaltaviaItemLiveDynamicBindingImpl
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.daltavia.home_api.databinding.HomeCardFragmentBinding
import com.daltavia.home_api.databinding.HomeCardFragmentBindingImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Data binding: a screen that calls DataBindingUtil.setContentView gets its typed binding from the app's
 * mapper (DataBinderMapperImpl), and the bound views show the page the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The base URL is set before NetworkManager resets, so services built afterwards aim at
        // this server.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun roseConsumeScreenIsBoundThroughTheMapper() {
        // One record on the first page, so the adapter should end with exactly one item.
        server.enqueue(MockResponse().setBody("""[{"id":"1","count":3,"content":"玫瑰"}]"""))
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(RoseConsumeActivity::class.java, Intent(context, RoseConsumeActivity::class.java))
            .create().start().resume().get() // off a window: the page's answer lands on OkHttp's thread
        // The binding is read by reflection from the activity's private field named self, the only
        // handle the test has on it.
        val binding = activity.javaClass.getDeclaredField("self").apply { isAccessible = true }.get(activity)
        assertTrue("binding is ${binding?.javaClass}", binding is ActivityRosesBillBindingImpl)

        // The screen asks for its first page with page=1.
        assertEquals("/v3/gifts/consume_records?page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        val deadline = System.currentTimeMillis() + 10_000
        val recycler = (binding as ActivityRosesBillBindingImpl).recycler
        // The answer is handled on another thread and its result is posted to the main looper, so
        // each 20 ms pass idles that looper until the adapter has items or 10 s pass.
        while (recycler.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, recycler.adapter!!.itemCount)
        assertEquals(View.GONE, binding.txtNoData.visibility)
    }

    /** A module mapper keys its layouts by the numeric ids its LayoutIds keep; an app layout bound by its view must not land there. */
    @Test
    fun boundViewGetsItsOwnLayoutsBindingBesideModuleMappers() {
        // One inflater from a set-up Activity serves both bindings.
        val inflater = LayoutInflater.from(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())

        // bind only gets an already inflated view, so the app mapper must recognise this layout
        // from the view alone and return DaltaviaItemLiveDynamicBindingImpl, not a module mapper's
        // class.
        val own = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(R.layout.daltavia_item_live_dynamic, null))

        assertTrue("binding is ${own?.javaClass}", own is DaltaviaItemLiveDynamicBindingImpl)
        // The module's own generated inflate must still yield its Impl while the app mapper is
        // present.
        assertTrue(HomeCardFragmentBinding.inflate(inflater) is HomeCardFragmentBindingImpl)
    }
}
