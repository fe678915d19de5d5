/*
 * Exercises RelationSyncManager with a MockWebServer fed queued responses. LiveData's executor is
 * replaced by one that runs everything at once on the calling thread. The first test checks that
 * an id with no observer makes no request, then registers an observer for id 42 under a live
 * activity, queues a relation answer and waits for it. The second registers nine ids, queues one
 * answer each, asks for all of them with a delay of 500, and waits until every observer has fired.
 * Each test destroys its activity at the end.
 */
package com.daltavia.ui.friend

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.Observer
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.RelationshipStatus
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** A watched member's relation is fetched and lands in its "relation_change$id" LiveData; unwatched ids send nothing. */
@RunWith(RobolectricTestRunner::class)
class RelationSyncManagerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services cached by an earlier test point at its server
        // On a device Retrofit answers on the main thread; on the JVM it answers on OkHttp's, so
        // LiveData is told every thread is the main one (what InstantTaskExecutorRule does).
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Disk work and main-thread posts run inline, so setValue and postValue deliver before
            // the call returns.
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() {
        // Passing null restores the default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null)
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun watchedMemberGetsRelationFromServer() {
        RelationSyncManager.checkRelation("7", "detail")
        // Id 7 has no registered observer, so the server has seen no request.
        assertEquals(0, server.requestCount)

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val owner = controller.get()
        val seen = mutableListOf<String?>()
        // The observer follows owner's lifecycle, which setup() left resumed, so it is active when
        // the answer lands.
        RelationSyncManager.registerObserver("42", owner, Observer<RelationshipStatus> { seen += it.relation }, null)
        // Queued after registering and before checking; MockWebServer hands out queued responses
        // in order.
        server.enqueue(MockResponse().setBody("""{"relation":"friend","conversation_id":"c1"}"""))
        RelationSyncManager.checkRelation("42", "detail")

        val deadline = System.currentTimeMillis() + 10_000
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(listOf<String?>("friend"), seen)
        // takeRequest returns the request already recorded; the expected path fixes the query
        // order as member_id, then route_source.
        assertEquals("/v3/relations?member_id=42&route_source=detail", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        controller.destroy() // the shared "relation_change$42" LiveData keeps no active watcher for later tests
    }

    @Test
    fun moreDelayedChecksThanThePendingQueueHoldsAreAllAnswered() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Nine ids, each with its own observer and its own queued answer.
        val ids = (1..9).map { "p$it" }
        // A concurrent set, because with the inline executor observers fire on OkHttp's threads.
        val answered = ConcurrentHashMap.newKeySet<String>()
        for (id in ids) {
            // Each observer adds the id it was registered for, not the value it receives, so the
            // set counts answered ids.
            RelationSyncManager.registerObserver(id, controller.get(), Observer<RelationshipStatus> { answered += id }, null)
            server.enqueue(MockResponse().setBody("""{"relation":"friend"}"""))
        }
        // All nine checks are issued back to back, each with a delay of 500, so they are pending
        // at the same time.
        ids.forEach { RelationSyncManager.checkRelation(it, "detail", 500) }

        val deadline = System.currentTimeMillis() + 10_000
        // Only sleeps while waiting; all nine ids must arrive within ten seconds.
        while (answered.size < ids.size && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Comparing sets shows which ids went unanswered.
        assertEquals(ids.toSet(), answered)
        controller.destroy()
    }
}
