/*
 * Compliance marks of a member from the server: show_female_hg_idf 1 shows the identity tag
 * female_hg_idf_tag on the member's profile.
 */
package com.daltavia.ui.member_detail.model

data class ComplianceInfo(
    val show_female_hg_idf: Int = 0,
    val female_hg_idf_tag: String? = null,
)
