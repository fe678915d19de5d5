/*
 * The member's experience cards per room kind: video blind date, private video blind date and
 * private audio room (null when the member holds none of that kind).
 */
package com.obrovan.core.liveroom.repo.bean

data class ExperienceCardWrapper(
    val videoBlindDate: ExperienceCard? = null,
    val videoPrivateBlindDate: ExperienceCard? = null,
    val audioPrivateCard: ExperienceCard? = null,
)
