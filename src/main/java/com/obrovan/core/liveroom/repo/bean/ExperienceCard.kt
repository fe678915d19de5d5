/*
 * One kind of experience card the member holds for a room kind: how many are left.
 */
package com.obrovan.core.liveroom.repo.bean

data class ExperienceCard(
    val count: Int = 0,
)
