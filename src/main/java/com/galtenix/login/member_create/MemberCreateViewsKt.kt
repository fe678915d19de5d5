/*
 * Looks up the member-creation screen's views by resource id from any root view: the sex images,
 * invite code, the age and nickname fields with their delete views, the info block list, the save
 * button and the loading view. Each get function forwards to a matching find function, which calls
 * findViewById on the receiver. A view that is not in the receiver's layout yields null rather
 * than an exception.
 */
package com.galtenix.login.member_create

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.ui.login.view.BaseInfoBlockListView
import com.daltavia.view.common.Loading
import me.daltavia.R

/**
 * Callers use the get names, so changing which id a field resolves to means editing only the
 * matching find function below.
 */
internal fun View.getImageSexFemale(): ImageView? = findImageSexFemale()

internal fun View.getImageSexMale(): ImageView? = findImageSexMale()

internal fun View.getInviteCodeText(): TextView? = findInviteCodeText()

internal fun View.getAgeDeleteView(): View? = findAgeDeleteView()

internal fun View.getAgeText(): TextView? = findAgeText()

internal fun View.getNicknameDeleteView(): View? = findNicknameDeleteView()

internal fun View.getNicknameText(): TextView? = findNicknameText()

internal fun View.getInfoBlockList(): BaseInfoBlockListView? = findInfoBlockList()

internal fun View.getSaveButton(): Button? = findSaveButton()

internal fun View.getLoadingView(): Loading? = findLoadingView()

internal fun View.findImageSexFemale(): ImageView? = findViewById(R.id.image_sex_female)

internal fun View.findImageSexMale(): ImageView? = findViewById(R.id.image_sex_male)

internal fun View.findInviteCodeText(): TextView? = findViewById(R.id.tv_invite_code)

internal fun View.findAgeDeleteView(): View? = findViewById(R.id.vest_create_age_delete)

internal fun View.findAgeText(): TextView? = findViewById(R.id.vest_create_age_tv)

internal fun View.findNicknameDeleteView(): View? = findViewById(R.id.vest_create_nickname_delete)

internal fun View.findNicknameText(): TextView? = findViewById(R.id.vest_create_nickname_tv)

/**
 * The id is searched in the receiver and its descendants, so the receiver must be the inflated
 * root or an ancestor of the list.
 */
internal fun View.findInfoBlockList(): BaseInfoBlockListView? = findViewById(R.id.daltavia_infos_block_list)

internal fun View.findSaveButton(): Button? = findViewById(R.id.daltavia_infos_btn_save)

internal fun View.findLoadingView(): Loading? = findViewById(R.id.daltavia_infos_loading)
