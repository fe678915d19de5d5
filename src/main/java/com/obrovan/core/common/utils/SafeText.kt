/*
 * Text helpers for views: a null string shows as empty text.
 */
package com.obrovan.core.common.utils

/** This string, or "" when it is null. */
fun String?.safeText(): String = this ?: ""
