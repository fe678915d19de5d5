/*
 * Feature flags of the main screen: the floating blind-date window, and the newer live tab page
 * (which also hides the me-tab red dot).
 */
package com.daltavia.utils

object FeatureSwitch {
    var isFloatViewDisabled: Boolean = false
    var isNewLiveLoveTab: Boolean = false
}
