/*
 * Hosts the login guide screen. On creation it sets up the router, lets the window draw under
 * transparent system bars, and installs one fragment under a fixed tag. That fragment comes from
 * the router path in the login config when the path resolves to a Fragment, and is a GuideFragment
 * otherwise. Loading calls reach the fragment only when it implements SendHelloUseCase.
 */
package com.daltavia.ui.login

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.daltavia.ui.base.BaseActivity
import com.daltavia.utils.VestAppUtils
import locale.LocaleHelper
import me.daltavia.R
import router.Router
import util.StringUtils

class GuideActivity : BaseActivity() {
    private val TAG = GuideActivity::class.java.simpleName
    /**
     * Assigned in onCreate from the added or restored fragment, and null if that fragment is not a
     * SendHelloUseCase.
     */
    private var fragmentInterface: SendHelloUseCase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)

        // Router 初始化
        Router.setup(this)

        // 沉浸式定义
        initWindowTheme()

        // 装载 Fragment
        val guideTag = "GuideFragment"
        // The tag check keeps a restored fragment instead of adding a second one on recreation.
        if (supportFragmentManager.findFragmentByTag(guideTag) == null) {
            var fragment: Fragment? = null
            // The router path is used only when non-empty, and a result that is not a Fragment
            // falls back below.
            if (!StringUtils.isEmpty(VestAppUtils.loginConfig?.guide?.router)) {
                fragment = Router.createFragment(VestAppUtils.loginConfig?.guide?.router.orEmpty()) as? Fragment
            }
            if (fragment == null) {
                fragment = GuideFragment()
            }
            fragmentInterface = fragment as? SendHelloUseCase
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, guideTag)
                    .commit()
        } else {
            fragmentInterface = supportFragmentManager.findFragmentByTag(guideTag) as? SendHelloUseCase
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (LocaleHelper.isLocaleChanged(newConfig)) {
            // Reading resources runs the override below, so LocaleHelper wraps them before super
            // handles the change.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        return LocaleHelper.wrapResources(super.getResources())
    }

    private fun initWindowTheme() {
        val window = this.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // These flags let content extend under the status and navigation bars, where the
        // transparent colors below show it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT
    }

    fun showLoading() {
        fragmentInterface?.showLoading()
    }

    fun hideLoading() {
        fragmentInterface?.hideLoading()
    }

    override fun getDataWithRefresh() {

    }
}
