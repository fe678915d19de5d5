/*
 * Drives the laughter tool, whose only state is the visibility flag from the view model. Taps on
 * the bar view or the badge view are passed to the laughter listener from the base class. The base
 * barView and badgeView helpers build the views from fixed icons and ids.
 */
package com.daltavia.ui.live.pk_live.tools.impl

import laughter.LaughterListener
import pkres.PkToolIcons
import pkres.PkToolIds
import viewmodel.PkLiveViewModel
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolScene
import com.daltavia.ui.live.pk_live.tools.BasePkPresenterTool
import kotlinx.coroutines.launch
import android.content.Context
import android.view.View

class LaughterPkTool : BasePkPresenterTool<LaughterPkTool.UiState>() {
    override val toolType: PresenterToolType = PresenterToolType.PK_LAUGHTER

    override fun bindViewModel(viewModel: PkLiveViewModel) {
        scope().launch {
            // Every visibility emission replaces the whole state, because visibility is its only
            // field.
            viewModel.visibleFlow().collect { visible ->
                pushState(UiState(visible))
            }
        }
    }

    override fun View.bindView(state: UiState, scene: PresenterToolScene) {
        // shouldShow checks the same flag, so the shown state and the view visibility always
        // match.
        visibility = if (state.visible) View.VISIBLE else View.INVISIBLE
    }

    override fun shouldShow(state: UiState): Boolean = state.visible

    override fun onToolClick(context: Context) {
        // When laughterListener() returns null, the tap does nothing.
        val listener: LaughterListener? = laughterListener()
        listener?.onclickLaughter()
    }

    override fun createBarView(context: Context): View {
        // Each view gets its own id from PkToolIds, so the bar view and the badge view stay
        // separate.
        return barView(context, PkToolIcons.laughterBar, "笑声") {
            onToolClick(context)
        }.apply { id = PkToolIds.laughterBar }
    }

    override fun createBadgeView(context: Context): View {
        return badgeView(context, PkToolIcons.laughterBadge) {
            onToolClick(context)
        }.apply { id = PkToolIds.laughterBadge }
    }

    data class UiState(
        val visible: Boolean,
    )
}
