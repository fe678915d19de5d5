package com.obrovan.core.uikit.containers.delegate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// A container fragment's back listener: bound to its host, a system back press reaches the
// listener while the fragment is resumed, and no longer once the fragment is destroyed.
@RunWith(RobolectricTestRunner::class)
class BaseDelegateTest {

    @Test
    fun backPressGoesToListenerUntilHostIsDestroyed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        var backs = 0
        BaseDelegate().apply {
            bind(fragment)
            setOnBackListener { backs++ }
        }

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, backs)
    }
}
