package com.obrovan.core.uikit.view.recycleview

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.recycler.adapter.ItemType
import ui.recycler.data.DataSourceProvider

// A refresh loads the first page from the data source (offset 0, the last item shown as cursor)
// and the listener sees start, success and data; a failed refresh reports the error and keeps the
// list on screen; a page that arrives while the device reports no network is shown all the same.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerViewControllerTest {

    private class Row(text: String) : ItemType<String, RecyclerView.ViewHolder>(text) {
        override fun createView(parent: ViewGroup): View = TextView(parent.context)
    }

    @Test
    fun refreshThenMoreAndError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val requests = mutableListOf<String>()
        var fail = false
        val events = mutableListOf<String>()
        val controller = controllerOver(context, events) { isRefresh, offset, dataLast ->
            requests += "$isRefresh/$offset/$dataLast"
            if (fail) Observable.error(IllegalStateException("down"))
            else Observable.just(mutableListOf<Any?>("r${offset}", "r${offset + 1}"))
        }

        controller.refresh()
        awaitEvents(events, 3)
        assertEquals(listOf("start", "success:2", "data"), events)
        assertEquals(listOf("r0", "r1"), controller.dataList)

        fail = true
        controller.refresh()
        awaitEvents(events, 5)
        assertEquals("error:down", events.last())
        assertEquals(2, controller.itemCount)
        assertEquals(listOf("true/0/null", "true/0/r1"), requests)
    }

    @Test
    fun pageDeliveredWhileOfflineIsShown() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val events = mutableListOf<String>()
        val controller = controllerOver(context, events) { _, _, _ -> Observable.just(mutableListOf<Any?>("r0")) }

        controller.refresh()
        awaitEvents(events, 3)
        assertEquals(listOf("start", "success:1", "data"), events)
        assertEquals(listOf("r0"), controller.dataList)
    }

    /** A controller over [page] whose listener writes each callback into [events]. */
    private fun controllerOver(
        context: Context, events: MutableList<String>, page: (Boolean, Int, Any?) -> Observable<out MutableList<Any?>>
    ): RecyclerViewController {
        val provider = object : DataSourceProvider {
            override fun getDataObservable(
                context: Context, isRefresh: Boolean, offset: Int, dataLast: Any?, doUI: (() -> Unit) -> Unit
            ): Observable<out MutableList<Any?>> = page(isRefresh, offset, dataLast)

            override fun getItemType(context: Context, data: Any, position: Int) = Row(data as String)
        }
        return RecyclerViewController(RecyclerView(context), LinearLayoutManager(context), provider)
            .setListener(object : RecyclerViewController.LoadListener {
                override fun onError(it: Throwable) { events += "error:${it.message}" }
                override fun onSuccess(it: List<Any?>) { events += "success:${it.size}" }
                override fun onDataLoaded(it: List<Any?>) { events += "data" }
                override fun onLoadStart() { events += "start" }
            })
    }

    /** The page arrives on an io thread and is applied on the main looper: run it until done (bounded). */
    private fun awaitEvents(events: List<String>, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (events.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
