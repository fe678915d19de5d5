package tasks

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/** callInBackground settles a task that await (off the main thread) and the listeners receive. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {

    @Test
    fun backgroundResultAndFailureReachAwaitAndListeners() {
        val pool = Executors.newSingleThreadExecutor()
        val ok = pool.submit<Int> { Tasks.await(Tasks.callInBackground { 6 * 7 }) }.get()
        assertEquals(42, ok)

        val failure = pool.submit<Throwable> {
            try {
                Tasks.await(Tasks.callInBackground<Int> { throw IllegalStateException("boom") }); null
            } catch (e: ExecutionException) {
                e.cause
            }
        }.get()
        assertTrue(failure is IllegalStateException)

        val source = TaskCompletionSource<String>()
        val seen = mutableListOf<String>()
        source.task.addOnSuccessListener { seen += "success:$it" }.addOnCompleteListener { seen += "complete" }
        source.setResult("done")
        source.task.addOnSuccessListener { seen += "late:$it" }
        assertEquals(listOf("success:done", "complete", "late:done"), seen)
    }

    @Test(expected = IllegalStateException::class)
    fun awaitRefusesTheMainThread() {
        Tasks.await(TaskCompletionSource<Int>().task)
    }
}
