/*
 * Section 1 (launcher): MainActivity started as the launcher intent decides, from what the device
 * stores, between the privacy dialog, the login screens and the home screen.
 */
package com.daltavia.ui.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import testsupport.ShadowMMKV
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.GuideActivity
import com.daltavia.ui.login.NewUIBaseInfoActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.privacy.PrivacyDialog
import com.daltavia.utils.PreferenceUtils
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import runtime.AppRuntime
import storage.StorageManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Every test starts from emptied shadow storage and a blank CurrentMember, so neither a
        // privacy choice nor a login carries over from an earlier test.
        ShadowMMKV.reset()
        AppDelegate.initStorageModule2(app)
        ExtCurrentMember.save(app, CurrentMember())
    }

    /**
     * Holds each launched controller so tearDown can take every one of them through pause, stop
     * and destroy.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        // This runs after the idle above, so work posted by a test still finds its activity alive.
        homes.forEach { it.pause().stop().destroy() }
        ExtCurrentMember.save(app, CurrentMember())
    }

    /**
     * Uses the package's launcher intent, so MainActivity starts as it would from the device
     * launcher; setup() runs create through resume, which is where it chooses the next screen.
     */
    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }.get()
    }

    /** The screen classes started so far (the launcher may also ask for permissions on resume). */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component != null }.toList()

    /**
     * Stores privacy consent, a user id "u1", a token "t1" and the given member, which together
     * make the device look signed in to the launcher.
     */
    private fun login(member: CurrentMember) {
        AppRuntime.onPrivacyAgreed()
        StorageManager.getPrimaryStore().putString("pre_local_user_id", "u1")
        StorageManager.getPrimaryStore().putString("pre_local_user_token", "t1")
        ExtCurrentMember.save(app, member)
    }

    @Test
    fun firstRunShowsPrivacyDialogAndAgreeOpensGuide() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)

        dialog.findViewById<android.view.View>(R.id.privacy_agree)!!.performClick()
        // single() also proves that exactly one screen with a component was started; permission
        // requests have no component and are filtered out.
        assertEquals(GuideActivity::class.java.name, started().single().component!!.className)
        assertFalse(AppRuntime.needShowPrivacy())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storageWithoutLoginSendsToGuide() {
        AppRuntime.onPrivacyAgreed()
        val activity = launch()
        val next = started().single()
        assertEquals(GuideActivity::class.java.name, next.component!!.className)
        assertTrue(next.hasExtra("isCloseAccount"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun memberWithoutIdAfterPhoneStepGoesToBaseInfo() {
        login(CurrentMember().apply { nickname = "n" })
        // Marks the phone step as done; together with a member that has a nickname but no id, this
        // sends the launcher to base info.
        PreferenceUtils.putBoolean("phone_status", true)
        val activity = launch()
        assertEquals(NewUIBaseInfoActivity::class.java.name, started().single().component!!.className)
        assertTrue(activity.isFinishing)
    }
}
