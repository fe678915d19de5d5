/*
 * The stage's default mic icons by sex and mic state, as drawable ids; the seat bean carries
 * one as text when the seat's extras name no icon of their own.
 */
package com.daltavia.feature.live.familyroom.stage

import app.resources.ChatDrawableRes

object StringHelper {
    val MALE_MIC_ON = ChatDrawableRes.maleRes
    val MALE_MIC_OFF = ChatDrawableRes.maleMuteRes
    val FEMALE_MIC_ON = ChatDrawableRes.femaleRes
    val FEMALE_MIC_OFF = ChatDrawableRes.femaleMuteRes
}
