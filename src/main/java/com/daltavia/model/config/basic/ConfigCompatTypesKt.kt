/*
 * Returns true only when the running app's package name appears in the array.
 */
@file:JvmName("ConfigCompatTypesKt")

package com.daltavia.model.config.basic

import com.obrovan.core.common.utils.AppContextHolder

fun Array<String>.getValue(): Boolean {
    return contains(AppContextHolder.getContext().packageName)
}
