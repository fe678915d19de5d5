/*
 * Shows the "上热门" entry when the room's show_top_btn is set, and marks it clicked once the
 * self-status request returns true. Every room update rebuilds the state with clicked set to
 * false. Every button form calls showHotDialog. bindView draws the clicked state as the dialog
 * label text, or as the icon image and its enabled flag.
 */
package com.daltavia.ui.live.pk_live.tools.impl

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.pklive.request.PkLiveRepository
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.daltavia.ui.live.pk_live.tools.BasePkPresenterTool
import viewmodel.PkLiveViewModel
import kotlinx.coroutines.launch
import me.daltavia.R

/**
 * 上热门入口
 */
class HotPkTool :

    BasePkPresenterTool<HotPkTool.UiState>() {

    data class UiState(

        val visible: Boolean,

        val clicked: Boolean

    )

    override fun getPkType(): AgreementHighlighter {

        return AgreementHighlighter.PK_HOT

    }

    override fun onInit(viewModel: PkLiveViewModel) {

        presenterScope().launch {

            // A null room or a null show_top_btn hides the entry, and each room emission clears
            // clicked.
            viewModel.roomFlow().collect { room ->

                updateState(UiState(room?.show_top_btn ?: false, false))

            }

        }

    }

    override fun isVisible(state: UiState): Boolean {

        return state.visible

    }

    override fun View.bindView(state: UiState, scene: ComeFromUtil) {

        visibility = if (state.visible) View.VISIBLE else View.GONE

        // Dialog views get their label changed. Other views change only if they are an ImageView.
        // Any other view type gets only its visibility set.
        if (scene == ComeFromUtil.DIALOG) {

            findViewById<TextView>(R.id.sjo)?.text =

                if (state.clicked) "热门中" else "上热门"

        } else if (this is ImageView) {

            setImageResource(

                if (state.clicked) R.drawable.skg else R.drawable.skf

            )

            // Disabling the icon once clicked stops further taps from sending the request again.
            isEnabled = !state.clicked

        }

    }

    override fun createButton(context: Context): View {

        return makeButton(context, R.drawable.skh, "上热门") {

            showHotDialog()

        }

    }

    override fun createIconButton(context: Context): View {

        return makeIconButton(context, R.drawable.skf) {

            showHotDialog()

        }

    }

    override fun openHotPage(context: Context) {

        showHotDialog()

    }

    fun showHotDialog() {

        // No state yet means nothing happens. The copy in the callback is built from the
        // state current when the request returns.
        val state = currentState() ?: return

        PkLiveRepository(hostFragment().requireContext()).fetchSelfStatus { selfBoard ->

            if (selfBoard) {

                // A false result leaves the state unchanged.
                (currentState() ?: state).let { latest -> updateState(latest.copy(clicked = true)) }

            }

        }

    }

}
