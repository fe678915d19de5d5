/*
 * Request signing is on from the configured minimum version up: versions compare part by part.
 */
package com.daltavia.model.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class RequestSignSdkConfigTest {
    @Test
    fun aLaterMinimumWithATwoDigitMinorKeepsSigningOff() {
        SignedInApp.start(ApplicationProvider.getApplicationContext<Application>())
        assertFalse(RequestSignSdkConfig(enable_min_version = "daltavia-8.10.0").enabled())
    }
}
