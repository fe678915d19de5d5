/*
 * Checks permission state against Robolectric's grants for the application context. With nothing
 * granted, both permissions count as denied. After CAMERA is granted, PermissionRequest2 reports
 * only RECORD_AUDIO to its denied callback. Once both are granted, nothing is missing, and the
 * rationale starts the app-details settings intent.
 */
package permission2

import android.Manifest
import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import source.ContextSource

/** A permission check names only the missing permissions, and the rationale opens the app's settings page. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    @Test
    fun checkReportsMissingPermissionsAndRationaleOpensSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val both = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Robolectric starts with no runtime permission granted, so the check is true for both.
        assertTrue(Permissions.anyDeniedInContext(app, both))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        var denied: List<String>? = null
        var granted: List<String>? = null
        // The assertions follow start() with no waiting, so the callbacks are expected to have run
        // by the time it returns.
        PermissionRequest2(ContextSource(app))
            .setPermissions(*both.toTypedArray())
            .setOnGranted { granted = it }
            .setOnDenied { denied = it }
            .start()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), denied)
        // When any permission is missing, onGranted is not called at all, not even with the
        // granted part.
        assertEquals(null, granted)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertFalse(Permissions.anyDeniedInContext(app, both))

        // The settings intent is started from the application context, so it is popped from that
        // context's shadow.
        Permissions.rationaleForContext(app).execute()
        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:" + app.packageName, opened.data.toString())
    }
}
