/*
 * Plain data holder for the method, URL, headers, body and re-sign flag of a signing request.
 */
package com.obrovan.sign

import annotation.Inject

@Inject
data class H5SignRequestDto(
    val method: String = "",
    val url: String = "",
    val authorization: String = "",
    val extra: String = "",
    val headers: Map<String, String> = mapOf(),
    val body: String? = null,
    val isResign: Boolean = false,
)
