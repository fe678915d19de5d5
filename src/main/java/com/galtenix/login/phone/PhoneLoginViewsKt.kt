/*
 * Resolves the phone login page's views by resource id: the avatars, title, privacy checkbox,
 * layout and text, description, skip, back and captcha buttons, navigation bar, phone input with
 * its delete button and line, and safety hint. Each get function forwards to a find function that
 * calls findViewById on the receiver. The result is null when neither the receiver nor any of its
 * descendants has that id, so the receiver must be the page root or an ancestor of these views.
 */
package com.galtenix.login.phone

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltavia.ui.login.view.PrivacyTextView
import me.daltavia.R

/**
 * The declared return type sets the cast, so a view of another class under the same id fails at
 * the call instead of giving null.
 */
internal fun View.getImageAvatars(): View? = findImageAvatars()

internal fun View.getLoginTitle(): TextView? = findLoginTitle()

internal fun View.getPrivacyCheckBox(): CheckBox? = findPrivacyCheckBox()

internal fun View.getPrivacyLayout(): View? = findPrivacyLayout()

internal fun View.getPrivacyText(): PrivacyTextView? = findPrivacyText()

internal fun View.getDescText(): TextView? = findDescText()

internal fun View.getSkipText(): TextView? = findSkipText()

internal fun View.getBackButton(): View? = findBackButton()

internal fun View.getCaptchaButton(): TextView? = findCaptchaButton()

internal fun View.getNavibar(): RelativeLayout? = findNavibar()

internal fun View.getPhoneDeleteButton(): ImageView? = findPhoneDeleteButton()

internal fun View.getPhoneLine(): View? = findPhoneLine()

internal fun View.getPhoneNumberInput(): EditText? = findPhoneNumberInput()

internal fun View.getSafeHint(): TextView? = findSafeHint()

internal fun View.findImageAvatars(): View? = findViewById(R.id.image_avatars)

internal fun View.findLoginTitle(): TextView? = findViewById(R.id.login_title)

internal fun View.findPrivacyCheckBox(): CheckBox? = findViewById(R.id.privacy_cb)

internal fun View.findPrivacyLayout(): View? = findViewById(R.id.privacy_layout)

internal fun View.findPrivacyText(): PrivacyTextView? = findViewById(R.id.privacy_tv)

internal fun View.findDescText(): TextView? = findViewById(R.id.text_desc)

internal fun View.findSkipText(): TextView? = findViewById(R.id.tv_skip)

/**
 * getCodePageBackButton and getCodePageCaptchaButton resolve these same two ids, so renaming
 * either resource affects lookups on both screens.
 */
internal fun View.findBackButton(): View? = findViewById(R.id.daltavia_btn_back)

internal fun View.findCaptchaButton(): TextView? = findViewById(R.id.daltavia_btn_captcha)

internal fun View.findNavibar(): RelativeLayout? = findViewById(R.id.daltavia_login_navibar)

internal fun View.findPhoneDeleteButton(): ImageView? = findViewById(R.id.daltavia_phone_delete)

internal fun View.findPhoneLine(): View? = findViewById(R.id.daltavia_phone_line)

internal fun View.findPhoneNumberInput(): EditText? = findViewById(R.id.daltavia_phone_number)

internal fun View.findSafeHint(): TextView? = findViewById(R.id.daltavia_safe_hint)
