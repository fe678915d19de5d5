/*
 * Exposes the guide screen's views as nullable extension properties on View. Each lookup property
 * delegates to a matching find property, which calls findViewById with a fixed resource id. Every
 * access therefore searches the hierarchy again, and nothing is cached. The result is null when
 * the receiver's subtree has no view with that id.
 */
package com.galtenix.login.guide

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.login.view.PrivacyTextView
import com.daltavia.view.common.Loading
import me.daltavia.R

/**
 * The lookup properties return exactly what their find counterparts return and add no behavior of
 * their own.
 */
val View.lookupGoGuestHomeButtonView: View?
    get() = findGoGuestHomeButtonView

val View.lookupGuideRecyclerView: RecyclerView?
    get() = findGuideRecyclerView

val View.lookupGuideVestLoginNumText: TextView?
    get() = findGuideVestLoginNumText

val View.lookupGuideVestLoginOneKeyText: TextView?
    get() = findGuideVestLoginOneKeyText

val View.lookupGuideVestLoginOtherView: View?
    get() = findGuideVestLoginOtherView

val View.lookupGuideVestLoginPhoneView: View?
    get() = findGuideVestLoginPhoneView

val View.lookupGuideVestLoginSloganText: TextView?
    get() = findGuideVestLoginSloganText

val View.lookupGuideVestLoginWechatView: View?
    get() = findGuideVestLoginWechatView

val View.lookupStaticBgImageView: ImageView?
    get() = findStaticBgImageView

val View.lookupLayoutBackWxView: View?
    get() = findLayoutBackWxView

/**
 * Loading is the app's own view class, so the view with id loading_view must be a Loading for this
 * access to succeed.
 */
val View.lookupLoadingView: Loading?
    get() = findLoadingView

val View.lookupLogo1View: View?
    get() = findLogo1View

val View.lookupLogo2View: View?
    get() = findLogo2View

val View.lookupRootView: View?
    get() = findRootView

val View.lookupVestPrivacyCheckBox: CheckBox?
    get() = findVestPrivacyCheckBox

val View.lookupVestPrivacyTextView: PrivacyTextView?
    get() = findVestPrivacyTextView

/**
 * findViewById checks the receiver and its descendants only, so calling these on a view outside
 * the guide layout returns null.
 */
val View.findGoGuestHomeButtonView:View?
        get() = findViewById(R.id.go_guest_home_btn)

val View.findGuideRecyclerView:RecyclerView?
    get() = findViewById(R.id.guide_rv)

val View.findGuideVestLoginNumText:TextView?
    get() = findViewById(R.id.guide_vest_login_num)

val View.findGuideVestLoginOneKeyText:TextView?
    get() = findViewById(R.id.guide_vest_login_onekey)

val View.findGuideVestLoginOtherView:View?
    get() = findViewById(R.id.guide_vest_login_other)

val View.findGuideVestLoginPhoneView:View?
    get() = findViewById(R.id.guide_vest_login_phone)

val View.findGuideVestLoginSloganText:TextView?
    get() = findViewById(R.id.guide_vest_login_slogan)

val View.findGuideVestLoginWechatView:View?
    get() = findViewById(R.id.guide_vest_login_wechat)

val View.findStaticBgImageView:ImageView?
    get() = findViewById(R.id.iv_static_bg)

val View.findLayoutBackWxView:View?
    get() = findViewById(R.id.layout_back_wx)

val View.findLoadingView : Loading?
    get() = findViewById(R.id.loading_view)

val View.findLogo1View:View?
    get() = findViewById(R.id.logo1)

val View.findLogo2View:View?
    get() = findViewById(R.id.logo2)

/**
 * This searches downward for the id root beneath the receiver and is unrelated to View.rootView,
 * which walks up to the top of the hierarchy.
 */
val View.findRootView:View?
    get() = findViewById(R.id.root)

val View.findVestPrivacyCheckBox:CheckBox?
    get() = findViewById(R.id.cb_vest_privacy)

/**
 * The generic findViewById casts to the expected type, so tv_vest_privacy must be declared as a
 * PrivacyTextView or the access throws ClassCastException.
 */
val View.findVestPrivacyTextView:PrivacyTextView?
    get() = findViewById(R.id.tv_vest_privacy)
