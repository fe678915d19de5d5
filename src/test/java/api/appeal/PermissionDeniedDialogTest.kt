package api.appeal

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrovan.core.permission.ui.PermissionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import permission.PermissionModule
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes

/** A video call request denied through the default listener opens the settings dialog naming the missing groups. */
@RunWith(RobolectricTestRunner::class)
class PermissionDeniedDialogTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun deniedPermissionsShowDialogWithGroupNames() {
        PermissionDialogHelper.reset()
        // The helper drops dialogs within 500 ms of the last one (time 0 after reset); the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val host = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = host.get()
        PermissionModule.getPermissionStore().requestPermissions(
            activity,
            arrayOf(PermissionGroups.PermissionGroup, PermissionTypes.PermissionTypeAudio),
            PermissionDialogHelper.DefaultPermissionListener())

        val asked = shadowOf(activity).nextStartedActivity
        val wanted = asked.getStringArrayExtra("permission_list")!!
        host.pause()
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, asked).setup()
        screen.get().onRequestPermissionsResult(0x7001, wanted, IntArray(wanted.size) { PackageManager.PERMISSION_DENIED })
        // The screen finishes and the caller comes back on top before the denial is posted to it.
        screen.pause()
        host.resume()
        screen.stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("麦克风和相机") })
    }
}
