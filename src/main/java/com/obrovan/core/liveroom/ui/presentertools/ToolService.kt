/*
 * The presenter tools of one host fragment. A tool is created once, on first use, from the route
 * table's COMPONENT entry for its type (/live/presenter_tool/<key>), attached to the host and kept;
 * the tool panel asks it for views of a type and hands taps on.
 */
package com.obrovan.core.liveroom.ui.presentertools

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import router.Router

class ToolService(private val fragment: Fragment) {

    private val tools = LinkedHashMap<PresenterToolType, PresenterTool?>()

    /** The tool of [type], created and attached on first use; null when no route serves it. */
    fun getTool(type: PresenterToolType): PresenterTool? =
        tools.getOrPut(type) {
            (Router.build(type.route).navigate() as? PresenterTool)?.also { it.attach(fragment) }
        }

    /** The tools of [types] that exist, in panel order. */
    fun getTools(types: List<PresenterToolType>): List<PresenterTool> =
        types.mapNotNull { getTool(it) }.sortedBy { it.sortOrder() }

    /** A new panel view of the tool of [type]. */
    fun createView(type: PresenterToolType, context: Context): View? = getTool(type)?.dialogView(context)

    /** A new quick view of the tool of [type]. */
    fun createSmallView(type: PresenterToolType, context: Context): View? = getTool(type)?.quickView(context)

    fun onClick(type: PresenterToolType, context: Context) {
        getTool(type)?.performClick(context)
    }
}
