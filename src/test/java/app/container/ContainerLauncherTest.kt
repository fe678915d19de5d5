/*
 * Tests ContainerLauncher.startFragment from a plain host activity. The mode in ContainerOptions
 * decides which container activity the intent names: single top for MODE_SINGLE_TOP, standard when
 * no options are given. Building the container from that captured intent shows an instance of the
 * given fragment class with the same arguments. A second test recreates the container and checks
 * that the restored fragment's view sits inside the content frame.
 */
package app.container

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.ui.container.activity.ContainerActivity
import com.daltavia.ui.container.activity.SingleTopContainerActivity
import com.daltavia.ui.container.activity.StandardContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ContainerLauncher opens the container activity of the chosen mode, which shows the fragment with its arguments. */
@RunWith(RobolectricTestRunner::class)
class ContainerLauncherTest {
    /**
     * A nested class, not an inner one, with a no-argument constructor, so it can be created from
     * its class object and created again after recreation.
     */
    class ProbeFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)
    }

    @Test
    fun fragmentIsShownInTheContainerOfItsMode() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContainerLauncher.startFragment(host, ProbeFragment::class.java, Bundle().apply { putString("id", "7") },
            ContainerOptions(mode = ContainerLauncher.MODE_SINGLE_TOP))
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(SingleTopContainerActivity::class.java.name, intent.component?.className)

        // With no options passed, the standard container is chosen.
        ContainerLauncher.startFragment(host, ProbeFragment::class.java, Bundle().apply { putString("id", "7") })
        val standard = shadowOf(host).nextStartedActivity
        assertEquals(StandardContainerActivity::class.java.name, standard.component?.className)

        // The container is built from the captured intent, so the fragment class and bundle reach
        // it only through that intent.
        val activity: ContainerActivity = Robolectric.buildActivity(StandardContainerActivity::class.java, standard).setup().get()
        val shown = activity.fragment
        assertTrue(shown is ProbeFragment)
        assertEquals("7", shown?.arguments?.getString("id"))
    }

    @Test
    fun recreatedActivityShowsTheRestoredFragmentInItsContainer() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContainerLauncher.startFragment(host, ProbeFragment::class.java, Bundle().apply { putString("id", "7") })
        val controller = Robolectric.buildActivity(StandardContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // recreate destroys and rebuilds the activity from saved state; controller.get()
        // afterwards returns the new instance.
        controller.recreate()

        val activity: ContainerActivity = controller.get()
        val shown = activity.fragment
        assertTrue(shown is ProbeFragment)
        assertEquals("7", shown?.arguments?.getString("id"))
        // The restored fragment's view parent is the first child of android.R.id.content, so after
        // recreation it sits inside the container's own layout.
        assertSame(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0), shown!!.view?.parent)
    }
}
