/*
 * Fills a WebviewGiftFragment's mH5QuadeLioH5Bean from the fragment's arguments under
 * "h5_gift_panel_param", the key DialogWebViewActivity puts the bean under. A null result leaves
 * the field as it was.
 */
package com.daltavia.ui.live.business.gift

import annotation.Inject
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.webview.container.QuadeLioParamType
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource

@Inject
class WebviewGiftFragmentInjection : InjectionBase<WebviewGiftFragment>() {
    override val type: InjectionType get() = InjectionType.FRAGMENT

    override fun inject(target: Any, injector: Injector) {
        val webviewGiftFragment = target as? WebviewGiftFragment
        injector.getVariable(
            this, webviewGiftFragment, "h5_gift_panel_param", QuadeLioParamType().type,
            QuadeLioH5Bean::class, InjectionSource.SERIALIZABLE
        )?.let { webviewGiftFragment?.mH5QuadeLioH5Bean = it }
    }
}
