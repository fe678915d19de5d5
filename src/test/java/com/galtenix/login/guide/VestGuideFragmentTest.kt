/*
 * G1: GuideActivity takes its guide from the flavor route /login/guide_vest (VestGuideFragment).
 * A WeChat tap without the privacy box ticked opens the privacy dialog instead; the other-phone
 * entry opens NewLoginActivity in phone-login mode and the guest entry opens GuestHomeActivity.
 */
package com.galtenix.login.guide

import android.view.View
import android.widget.CheckBox
import com.daltavia.ui.guest.GuestHomeActivity
import com.daltavia.ui.login.GuideActivity
import com.daltavia.ui.login.NewLoginActivity
import com.daltavia.ui.privacy.NewPrivacyDialog
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import reception.AliPayRepository

@RunWith(RobolectricTestRunner::class)
class VestGuideFragmentTest {

    @Test
    fun privacyGatesWechatAndEntriesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GuideFragment")!!
        assertEquals(VestGuideFragment::class.java, fragment.javaClass)
        val root = fragment.requireView()

        root.findViewById<View>(R.id.guide_vest_login_wechat)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is NewPrivacyDialog)

        root.findViewById<CheckBox>(R.id.cb_vest_privacy)!!.isChecked = true
        root.findViewById<View>(R.id.guide_vest_login_other)!!.performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(NewLoginActivity::class.java.name, login.component?.className)
        assertEquals(AliPayRepository.PHONE_LOGIN, login.getSerializableExtra("page_wechat_bind_num"))

        root.findViewById<View>(R.id.go_guest_home_btn)!!.performClick()
        assertEquals(GuestHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
