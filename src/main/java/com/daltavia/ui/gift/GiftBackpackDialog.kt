/*
 * The backpack of gifts bound to the member, opened from the gift panel (onClickGiftBackpack) for
 * the panel's scene. It asks GiftBackpackViewModel for the bound-package list of that scene and
 * shows the answer, or an empty notice when the request fails.
 */
package com.daltavia.ui.gift

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gift.backpack.GiftBackpackViewModel
import kotlinx.coroutines.launch

class GiftBackpackDialog : DialogFragment() {

    private var sceneType: String? = null
    private var statusView: TextView? = null

    fun setSceneType(sceneType: String?): GiftBackpackDialog {
        this.sceneType = sceneType
        arguments = (arguments ?: Bundle()).apply { putString(KEY_SCENE_TYPE, sceneType) }
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sceneType = arguments?.getString(KEY_SCENE_TYPE) ?: sceneType
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "背包"; textSize = 18f })
            statusView = TextView(context).apply { text = "加载中…" }
            addView(statusView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this)[GiftBackpackViewModel::class.java]
        // The flow has no replay, so the collector starts before the request.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bindPackageList.collect { list ->
                statusView?.text = if (list == null) "背包里还没有礼物" else "背包礼物已更新"
            }
        }
        viewModel.fetchBindPackageList(1, null, null, null, null, sceneType)
    }

    companion object {
        private const val KEY_SCENE_TYPE = "scene_type"
    }
}
