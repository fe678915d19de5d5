/*
 * A presenter tool as the tool panel and ToolService see it: its type, the host fragment it is
 * attached to, its panel (dialog) view and quick view, its visibility and its tap.
 */
package com.obrovan.core.liveroom.ui.presentertools

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

interface PresenterTool {
    val toolType: PresenterToolType

    /** Attaches the tool to the fragment that hosts the room's tools; the tool starts its state. */
    fun attach(fragment: Fragment)

    /** A new view of the tool for the panel dialog, bound to the current state. */
    fun dialogView(context: Context): View

    /** A new small quick view of the tool, bound to the current state. */
    fun quickView(context: Context): View

    /** Whether the current state shows the tool. */
    fun isShown(): Boolean

    /** The panel's tap on the tool. */
    fun performClick(context: Context)

    /** The order of the tool in the panel (lower first). */
    fun sortOrder(): Int
}
