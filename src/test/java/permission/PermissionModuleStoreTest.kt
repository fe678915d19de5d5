/*
 * Drives the permission store from a plain activity and plays the system's part by hand. The store
 * starts PermissionActivity with the resolved permissions in the "permission_list" extra. The test
 * builds that screen from the same intent and calls its onRequestPermissionsResult, then checks
 * that the listener given to requestPermissions receives the granted list. The second test
 * recreates the screen while the request is open, and checks that no second request is made and
 * that the answer still reaches the first listener.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import app.permission.PermissionResultListener
import com.obrovan.core.permission.ui.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes

/** A video call asks the store for the microphone group and the camera type; the system's answer reaches the caller. */
@RunWith(RobolectricTestRunner::class)
class PermissionModuleStoreTest {

    @Test
    fun videoCallPermissionsAreAskedThroughPermissionActivity() {
        // The caller is a bare Robolectric activity; the store uses it only to start the
        // permission screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var granted: List<String>? = null
        // The array mixes a group entry and a type entry. The assertion below shows they resolve
        // to RECORD_AUDIO then CAMERA, in that order.
        PermissionModule.getPermissionStore().requestPermissions(
            activity,
            arrayOf(PermissionGroups.PermissionGroup, PermissionTypes.PermissionTypeAudio),
            object : PermissionResultListener {
                // onGranted stores the list it is handed and returns true; onDenied stores
                // nothing, so `granted` stays null if the denial path runs.
                override fun onGranted(permissions: MutableList<String>): Boolean = true.also { granted = permissions }
                override fun onDenied(permissions: MutableList<String>): Boolean = false
            })

        // nextStartedActivity pops the intent the store started from the caller; the screen below
        // is built from it.
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, asked.component?.className)
        val wanted = listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertEquals(wanted, asked.getStringArrayExtra("permission_list")?.toList())

        // Robolectric shows no system dialog, so the answer is fed straight to the screen's
        // onRequestPermissionsResult with the request code both tests use.
        val screen = Robolectric.buildActivity(PermissionActivity::class.java, asked).setup().get()
        screen.onRequestPermissionsResult(0x7001, wanted.toTypedArray(), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(wanted, granted)
    }

    @Test
    fun turningTheScreenWhileAskedAsksOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var granted: List<String>? = null
        PermissionModule.getPermissionStore().requestPermissions(
            activity,
            arrayOf(PermissionTypes.PermissionTypeAudio),
            object : PermissionResultListener {
                override fun onGranted(permissions: MutableList<String>): Boolean = true.also { granted = permissions }
                override fun onDenied(permissions: MutableList<String>): Boolean = false
            })
        // The controller is kept so the same screen can be recreated below.
        val controller = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // The expected list is read from the request the first screen made, so this test does not
        // hard-code what PermissionTypeAudio resolves to.
        val wanted = shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.toList()

        // The system keeps its dialog across the turn and answers the new screen.
        val screen = controller.recreate().get()
        // A null last request on the recreated screen means it did not ask the system again after
        // the turn.
        assertEquals(null, shadowOf(screen).lastRequestedPermission)
        screen.onRequestPermissionsResult(0x7001, wanted.toTypedArray(), IntArray(wanted.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(wanted, granted)
    }
}
