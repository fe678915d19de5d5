/*
 * The app's preference store (PreferenceUtils), under the name the me screens import it by.
 */
package com.daltavia.utils

typealias PrefUtil = PreferenceUtils
