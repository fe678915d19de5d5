/*
 * Fills a DialogWebViewActivity's mLocation, mWidthPercent, mHeightPercent and mH5QuadeLioH5Bean
 * from the Injector, using the same keys that DialogWebViewActivity.start writes. Each non-null
 * result is assigned, and a null one leaves the field as it was. The gift bean uses
 * InjectionSource.SERIALIZABLE and the rest use AUTO.
 */
package com.daltavia.ui.webview.container

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import annotation.Inject

/**
 * @Description: Activity注入实现
 */
@Inject
class DialogWebViewActivityInjection : InjectionBase<DialogWebViewActivity>() {
    override val type: InjectionType get() = InjectionType.ACTIVITY

    override fun inject(target: Any, injector: Injector) {
        // This is null when target is some other type; the lookups still run, but nothing is
        // assigned.
        val android_activity_webview_container_DialogWebViewActivity: DialogWebViewActivity? =
            if (target is DialogWebViewActivity) target else null
        // The Int position goes to mLocation, which setDialogStyle later switches on.
        injector.getVariable<Int>(
            this, android_activity_webview_container_DialogWebViewActivity, "dialog_location",
            LocationType().type, Int::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DialogWebViewActivity != null) {
                android_activity_webview_container_DialogWebViewActivity.mLocation =
                    it
            }
        }
        // Width and height fractions are read as Double, matching the Double extras start() puts,
        // which are 0.8 and 0.6 by default.
        injector.getVariable<Double>(
            this, android_activity_webview_container_DialogWebViewActivity,
            "dialog_width_percent", WidthPercentType().type, Double::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DialogWebViewActivity != null) {
                android_activity_webview_container_DialogWebViewActivity.mWidthPercent = it
            }
        }
        injector.getVariable<Double>(
            this, android_activity_webview_container_DialogWebViewActivity,
            "dialog_height_percent", HeightPercentType().type, Double::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DialogWebViewActivity != null) {
                android_activity_webview_container_DialogWebViewActivity.mHeightPercent = it
            }
        }
        // QuadeLioParamType supplies the type token here, while DetailWebViewActivityInjection
        // reads the same key with QuadeLioH5BeanType.
        injector.getVariable<QuadeLioH5Bean>(
            this, android_activity_webview_container_DialogWebViewActivity,
            "h5_gift_panel_param", QuadeLioParamType().getType(), QuadeLioH5Bean::class,
            InjectionSource.SERIALIZABLE
        )?.also {
            if (android_activity_webview_container_DialogWebViewActivity != null) {
                android_activity_webview_container_DialogWebViewActivity.mH5QuadeLioH5Bean = it
            }
        }
    }
}
