/*
 * The app's preference and configuration store (PreferenceUtils), under the name the me screens
 * import it by.
 */
package com.daltavia.utils

typealias ConfigPrefUtil = PreferenceUtils
