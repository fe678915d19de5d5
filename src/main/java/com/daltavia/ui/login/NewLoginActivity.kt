/*
 * Hosts the login screen. On first creation it places a fragment into the container under the tag
 * "NewLoginFragment": either the fragment resolved from the configured phone-login route or
 * NewLoginFragment. Resources are wrapped through LanguageUtils so locale handling applies to
 * them. Resume and pause send page analytics. When comeFrom matches WXEntryActivity, back
 * navigation opens NewUIBaseInfoActivity.
 */
package com.daltavia.ui.login

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.daltavia.ui.base.BaseActivity
import com.daltavia.utils.VestAppUtils
import locale.LocaleHelper
import me.daltavia.R
import me.daltavia.wxapi.WXEntryActivity
import router.Router
import util.StringUtils
import zj.SensorsTracker

class NewLoginActivity : BaseActivity() {
	private val TAG = NewLoginActivity::class.java.simpleName
	private var comeFrom: String? = null
	private fun hideSoftInput() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
	}
	
	override fun getDataWithRefresh() {}
	override fun isOpenImmersive(): Boolean {
		return true
	}
	
	public override fun getResources(): Resources {
		return LocaleHelper.wrapResources(super.getResources())
	}
	
	/**
	 * On a locale change, reading resources goes through the getResources override, which wraps
	 * the base resources again before the superclass handles the new configuration.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		if (LocaleHelper.isLocaleChanged(newConfig)) resources
		super.onConfigurationChanged(newConfig)
	}
	
	/**
	 * The superclass processes the back press first. NewUIBaseInfoActivity is started only when
	 * comeFrom equals WXEntryActivity's simple class name, so a null comeFrom never redirects.
	 */
	public override fun onBackPressed() {
		super.onBackPressed()
		SensorsTracker.trackBack()
		if (comeFrom != null && comeFrom == WXEntryActivity::class.java.getSimpleName()) {
			val intent = Intent(this, NewUIBaseInfoActivity::class.java)
			startActivity(intent)
		}
	}
	
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.layoutIdUB4)
		// After recreation the fragment manager restores the tagged fragment itself, so this check
		// keeps a second login fragment from being stacked on top.
		if (getSupportFragmentManager().findFragmentByTag("NewLoginFragment") == null) {
			var loginFragment: Fragment?
			val config = VestAppUtils.loginConfig
			// The route is used only when it is non-empty and resolves to a Fragment; an empty
			// route, a missing route or a non-Fragment result falls back to NewLoginFragment.
			loginFragment = if (!StringUtils.isEmpty(config?.phone_login?.router)) {
				val fragment: Fragment? = Router.resolve(VestAppUtils.loginConfig?.phone_login?.router ?: "") as? Fragment
				fragment ?: NewLoginFragment()
			} else {
				NewLoginFragment()
			}
			// The chosen fragment is added to the container under the same tag that the check
			// above looks for.
			getSupportFragmentManager().beginTransaction().add(R.id.resId2131365014, loginFragment, "NewLoginFragment").commit()
		}
	}
	
	public override fun onDestroy() {
		super.onDestroy()
		hideSoftInput()
	}
	
	public override fun onPause() {
		super.onPause()
		SensorsTracker.trackPageEnd("输入手机号获取验证码")
	}
	
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}
	
	public override fun onResume() {
		super.onResume()
		SensorsTracker.trackPageStart("输入手机号获取验证码")
	}
}
