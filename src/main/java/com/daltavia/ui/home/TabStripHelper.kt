/*
 * Marks a home tab strip with the tag of the screen that owns it (the exposure and log code reads
 * a strip's owner from its tag) and lets its tabs keep their text as set.
 */
package com.daltavia.ui.home

import com.obrovan.core.uikit.view.UiKitTabLayout

object TabStripHelper {
    @JvmStatic
    fun setup(tabStrip: UiKitTabLayout?, ownerTag: String) {
        tabStrip ?: return
        tabStrip.tag = ownerTag
        tabStrip.isTabIndicatorFullWidth = false
    }
}
