/*
 * Keeps one mutable refresh Config and turns its loading resource into SmartRefreshLayout's global
 * default header and footer creators. initialize and configure both lead to the same steps: store
 * the config, start H5ConfigBridge when enableConfigUi is set, install the creators, then start
 * AliPayRepository. Refresh layouts that take their header or footer from these defaults after
 * that point get the configured SVGA resource.
 */
package app.refresh

import android.content.Context
import app.config.H5ConfigBridge
import app.expression.AliPayRepository
import logging.Logger2
import com.obrovan.core.uikit.view.UiKitClassicsRefreshFooter
import com.obrovan.core.uikit.view.UiKitClassicsRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

object RefreshManager {
    val TAG = RefreshManager::class.java.simpleName

    /**
     * getRefreshLogger returns this same instance, so refresh logs share the core:uikit logger.
     */
    val logger = Logger2.getLogger("core:uikit")

    /**
     * Fields are var, and configure changes the instance held in config in place rather than
     * copying it.
     */
    data class Config(
        var debug: Boolean = false,

        var memberAge: Int = 25,

        // 中间 loading 动画的 svga 资源
        var centerLoadingSvgResource: String? = null,

        // 加载中的动画（头部，尾部）
        var loadingSvgResource: String? = null,

        var enableConfigUi: Boolean = true,

        // 是否开启 svga 动画间隔播放
        var svgaIntervalPlayEnable: Boolean = false,

        // svga 动画间隔时长
        var svgaIntervalTime: Long = 2000,

        var mp4ViewOptRenderEnable: Int = 1
    )

    /**
     * Replaced only when initialize gets a non-null config; configure changes it through its
     * block.
     */
    var config = Config()

    /**
     * 初始化 下拉刷新配置
     */
    fun initialize(context: Context?, config: Config?) {
        logger.i(TAG, "initialize :: context = $context, config = $config")

        // A null context returns right after logging, so config, bridge, creators and repository
        // are left untouched.
        context ?: return

        if (config != null) {
            this.config = config
        }

        // Reads this.config, so when the config argument is null the flag of the previously stored
        // config decides.
        if (this.config.enableConfigUi) {
            H5ConfigBridge.getInstance().init(context)
        }

        // 设置刷新图片
        setRefreshLayout(this.config.loadingSvgResource)

        AliPayRepository.init(context)
    }

    /**
     * The same string is passed for both setResources arguments; a null resource skips
     * setResources entirely.
     */
    fun createHeader(resource: String?, context: Context, layout: RefreshLayout): RefreshHeader {
        return UiKitClassicsRefreshHeader(context).apply {
            resource?.let {
                setResources(it, it)
            }
        }
    }

    fun createFooter(resource: String?, context: Context, layout: RefreshLayout) : RefreshFooter {
        return UiKitClassicsRefreshFooter(context).apply {
            resource?.let {
                setResources(it, it)
            }
        }
    }

    /**
     * 通过用例来配置
     */
    fun configure(context: Context?, block: Config.() -> Unit) {
        // apply runs the block on the stored object and returns that object, so its fields change
        // even when initialize then returns early on a null context; initialize then assigns the
        // same object back to config.
        val config = this.config.apply(block)
        initialize(context, config)
    }

    /**
     * 自定义下拉刷新头部和尾部（字符串）
     */
    fun setRefreshLayout(loadingRes: String?) {
        logger.i(TAG, "setRefreshLayout :: setRefresh anim res to $loadingRes")

        // Both lambdas capture loadingRes, and each call replaces the process-wide creators, so
        // the latest call decides the resource for layouts built afterwards.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createHeader(loadingRes, context, layout)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(loadingRes, context, layout)
        }
    }
}
