/*
 * Turns a feature on when the app's package name is listed and, if a non-blank min_version is
 * given, the built-in version string sorts strictly above it, compared as plain strings.
 */
package com.daltavia.model.config.harmony

import com.obrovan.core.common.utils.AppContextHolder
import annotation.Inject

@Inject
class EnableForPackages(
    val enabled_packages: List<String>? = null,
    val min_version: String? = null,
) {
    fun enabled(): Boolean {
        return if (min_version != null && !min_version.isBlank()) {
            enabled_packages?.contains(AppContextHolder.getContext().packageName) == true &&
                "daltavia-8.6.228" > min_version
        } else {
            enabled_packages?.contains(AppContextHolder.getContext().packageName) == true
        }
    }
}
