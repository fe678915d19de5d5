/*
 * Carries the headers produced by a signing attempt and whether it succeeded.
 */
package com.obrovan.sign

import annotation.Inject

@Inject
data class H5SignResponseDto(
    val header: Map<String, String>,
    val success: Boolean
)
