/*
 * The cupid (matchmaker) agreement a web page opens (getCupidAgreementActivity): the approved
 * cupid's agreement page, shown in the app's web view.
 */
package com.daltavia.ui.matchmaker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import opener.OpenUtils
import webview2.H5Urls

class CupidAgreementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OpenUtils.openWebView(this, H5Urls.getApprovedCupidUrl())
        finish()
    }
}
