/*
 * Hosts phone validation in the same way as the login screen. On first creation it adds either the
 * fragment resolved from the configured phone_validate route or PhoneValidateFragment, under the
 * tag "PhoneValidateFragment". Resources are wrapped through LocaleHelper. Screen density is
 * reset when the activity finishes, and the soft input is hidden on destroy.
 */
package com.daltavia.ui.login

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.daltavia.ui.base.BaseActivity
import com.daltavia.utils.VestAppUtils
import util.ContextUtils
import density.DensityUtils
import locale.LocaleHelper
import me.daltavia.R
import router.Router
import util.StringUtils

class PhoneValidateActivity : BaseActivity() {
	private fun hideSoftInput() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
	}
	
	/**
	 * Density is reset before super.finish(), and only while ContextUtils reports this activity as
	 * valid.
	 */
	public override fun finish() {
		if (ContextUtils.isValid(this)) {
			DensityUtils.resetDensity(this)
		}
		super.finish()
	}
	
	override fun getDataWithRefresh() {}
	override fun isOpenImmersive(): Boolean {
		return true
	}
	
	public override fun getResources(): Resources {
		return LocaleHelper.wrapResources(super.getResources())
	}
	
	override fun onConfigurationChanged(newConfig: Configuration) {
		// On a locale change, reading resources goes through the getResources override, which
		// wraps the base resources again.
		if (LocaleHelper.isLocaleChanged(newConfig)) resources
		super.onConfigurationChanged(newConfig)
	}
	
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_phone_validate)
		// A restored activity already has the tagged fragment, so this check prevents adding a
		// duplicate.
		if (getSupportFragmentManager().findFragmentByTag("PhoneValidateFragment") == null) {
			var phoneValidateFragment: Fragment?
			val config = VestAppUtils.loginConfig
			// An empty route, or a route that does not resolve to a Fragment, falls back to
			// PhoneValidateFragment.
			phoneValidateFragment = if (!StringUtils.isEmpty(config?.phone_validate?.router)) {
				val fragment: Fragment? = Router.resolve(VestAppUtils.loginConfig?.phone_validate?.router ?: "") as? Fragment
				fragment ?: PhoneValidateFragment()
			} else {
				PhoneValidateFragment()
			}
			getSupportFragmentManager().beginTransaction().add(R.id.resId2131365014, phoneValidateFragment, "PhoneValidateFragment").commit()
		}
	}
	
	public override fun onDestroy() {
		super.onDestroy()
		hideSoftInput()
	}
}
