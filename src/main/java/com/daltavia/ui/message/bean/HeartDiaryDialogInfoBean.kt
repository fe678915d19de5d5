/*
 * The display part of a heart-diary invite message (InviteOpenHeartDiaryBean.display); no screen
 * here reads its fields yet, so it carries none.
 */
package com.daltavia.ui.message.bean

import androidx.annotation.Keep

@Keep
class HeartDiaryDialogInfoBean
