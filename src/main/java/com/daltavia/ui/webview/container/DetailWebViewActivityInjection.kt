/*
 * Copies launch values into a DetailWebViewActivity. For each of sixteen keys it asks the Injector
 * for a value, passing this injection, the target, the key string, a type token from a matching
 * *Type class and the Kotlin class wanted. It then writes any non-null result into one activity
 * member. Int, Boolean and String values use InjectionSource.AUTO, while the bean objects
 * FavourableCommentUrl, RecommendEntity, QuadeLioH5Bean and CashPreview use
 * InjectionSource.SERIALIZABLE. A null result leaves that member at whatever it already held.
 * Lookups run in source order, and one key triggers a method call instead of a field write.
 */
package com.daltavia.ui.webview.container

import route.InjectionType
import injection.InjectionBase
import injector.Injector
import source.InjectionSource
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.pay.bean.FavourableCommentUrl
import com.daltavia.ui.wallet.model.CashPreview
import annotation.Inject

/**
 * @Description: Activity注入实现
 */
@Inject
class DetailWebViewActivityInjection : InjectionBase<DetailWebViewActivity>() {
    /**
     * Marks this injection as the ACTIVITY kind of InjectionType.
     */
    override val type: InjectionType get() = InjectionType.ACTIVITY

    /**
     * Because target is typed Any, every lookup below still runs when target is not a
     * DetailWebViewActivity, but each write is then skipped.
     */
    override fun inject(target: Any, injector: Injector) {
        // The safe narrowing holds the target when it is a DetailWebViewActivity and null
        // otherwise, and this same nullable reference is handed to every getVariable call.
        val android_activity_webview_container_DetailWebViewActivity: DetailWebViewActivity? =
            if (target is DetailWebViewActivity) target else null
        // The Int under "webpage_title_type" goes to mTitleType; the ?.also block runs only when
        // the injector returns a non-null Int.
        injector.getVariable<Int>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "webpage_title_type",
            WebpageTitleKindType().type,
            Int::class,
            InjectionSource.AUTO
        )?.also {
            // The null check repeats in every block because the narrowed reference is a nullable
            // local, and Kotlin smart-casts it to non-null only inside the if.
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mTitleType =
                    it
            }
        }
        // The Boolean under "show_loading_enable" sets mIsShowLoading.
        injector.getVariable<Boolean>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "show_loading_enable",
            ShowLoadingEnableType().type,
            Boolean::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mIsShowLoading =
                    it
            }
        }
        // "pay_result_type" feeds mPayResultType as an Int, read with the PayResultCodeType token.
        injector.getVariable<Int>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "pay_result_type",
            PayResultCodeType().type,
            Int::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mPayResultType =
                    it
            }
        }
        // "javascript_enable" here and "zoom_enable" next are Boolean switches written straight to
        // mJsEnable and mZoomEnable.
        injector.getVariable<Boolean>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "javascript_enable",
            JavascriptEnableType().type,
            Boolean::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mJsEnable =
                    it
            }
        }
        injector.getVariable<Boolean>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "zoom_enable",
            ZoomEnableType().type,
            Boolean::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mZoomEnable =
                    it
            }
        }
        injector.getVariable<Boolean>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "is_translucent",
            TranslucentType().type,
            Boolean::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                // "is_translucent" is applied by calling setStatusBarTranslucent instead of
                // storing a field, so the call happens while inject runs and only when a value is
                // found.
                android_activity_webview_container_DetailWebViewActivity.setStatusBarTranslucent(
                    it
                )
            }
        }
        // "handle_scroll_status_bar" is an Int, not a Boolean, and is stored in
        // handleScrollStatusBar.
        injector.getVariable<Int>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "handle_scroll_status_bar",
            ScrollStatusBarType().type,
            Int::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.handleScrollStatusBar =
                    it
            }
        }
        // "favourable_comment" is read as a FavourableCommentUrl through
        // InjectionSource.SERIALIZABLE, unlike the AUTO lookups above.
        injector.getVariable<FavourableCommentUrl>(
            this, android_activity_webview_container_DetailWebViewActivity, "favourable_comment",
            FavourableCommentUrlType().getType(), FavourableCommentUrl::class,
            InjectionSource.SERIALIZABLE
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null)
                android_activity_webview_container_DetailWebViewActivity.mFavourableCommentUrl = it
        }
        // The String under "me_page" lands in mPageFrom.
        injector.getVariable<String>(
            this, android_activity_webview_container_DetailWebViewActivity, "me_page",
            MePageType().getType(), String::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null)
                android_activity_webview_container_DetailWebViewActivity.mPageFrom = it
        }
        // The key is spelled "share_recommand_tag_id" and must match the caller's extra name
        // exactly; the String goes into mShareMomentId.
        injector.getVariable<String>(
            this, android_activity_webview_container_DetailWebViewActivity,
            "share_recommand_tag_id",
            ShareRecommendTagIdType().getType(), String::class, InjectionSource.AUTO
        )
            ?.also {
                if (android_activity_webview_container_DetailWebViewActivity != null)
                    android_activity_webview_container_DetailWebViewActivity.mShareMomentId = it
            }
        // "share_recommand" carries a whole RecommendEntity, again through SERIALIZABLE, into
        // mRecommend.
        injector.getVariable<RecommendEntity>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "share_recommand",
            RecommendEntityType().getType(),
            RecommendEntity::class,
            InjectionSource.SERIALIZABLE
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null)
                android_activity_webview_container_DetailWebViewActivity.mRecommend = it
        }
        // The String under "host_url" is kept in mHostUrl.
        injector.getVariable<String>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "host_url",
            HostUrlType().type,
            String::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mHostUrl =
                    it
            }
        }
        // "webpage_title_hide" sets mTitleHide; it is a separate key from "hide_title_text" at the
        // end, which sets mHideTitleText.
        injector.getVariable<Boolean>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "webpage_title_hide",
            WebpageTitleHideType().type,
            Boolean::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mTitleHide =
                    it
            }
        }
        // "h5_gift_panel_param" is the same key DialogWebViewActivity.start puts its
        // QuadeLioH5Bean under; here it fills mH5QuadeLioH5Bean.
        injector.getVariable<QuadeLioH5Bean>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "h5_gift_panel_param",
            QuadeLioH5BeanType().getType(),
            QuadeLioH5Bean::class,
            InjectionSource.SERIALIZABLE
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mH5QuadeLioH5Bean = it
            }
        }
        // "h5_cash_request_preview" gives a CashPreview object for mCashPreviewInfo.
        injector.getVariable<CashPreview>(
            this,
            android_activity_webview_container_DetailWebViewActivity,
            "h5_cash_request_preview",
            CashPreviewType().getType(),
            CashPreview::class,
            InjectionSource.SERIALIZABLE
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null) {
                android_activity_webview_container_DetailWebViewActivity.mCashPreviewInfo = it
            }
        }
        // This is the last lookup; together with the blocks above, all sixteen keys are tried on
        // every call, whether or not a value exists for them.
        injector.getVariable<Boolean>(
            this, android_activity_webview_container_DetailWebViewActivity, "hide_title_text",
            HideTitleTextType().type, Boolean::class,
            InjectionSource.AUTO
        )?.also {
            if (android_activity_webview_container_DetailWebViewActivity != null)
                android_activity_webview_container_DetailWebViewActivity.mHideTitleText = it
        }
    }
}
