/*
 * The "美颜" tab of the beauty panel: the beauty on/off entry and the beauty functions, listed by
 * BeautyDetailAdapter. The picked function's level is read from and written to the processor's
 * BeautyController, the on/off entry turns the controller's beauty on or off, and the listener is
 * told what the seek bar shows.
 */
package com.daltavia.ui.live.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beauty.BeautyDetailAdapter
import callback.ProgressCallback
import com.daltavia.ui.live.beauty.bean.BeautyEffectModel
import me.daltavia.R
import processor.BeautyController

class BeautyControlFragment : Fragment() {

	private var controller: BeautyController? = null

	private var listener: ProgressCallback? = null

	private val functions = listOf("美白", "磨皮", "红润", "瘦脸", "大眼")

	private var selected = functions[0]

	fun setBeautyController(controller: BeautyController?) {
		this.controller = controller
	}

	fun setListeners(listener: ProgressCallback?) {
		this.listener = listener
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val on = controller?.enabled != false
		// The on/off entry's title is its state; a tap swaps it with the second title.
		val toggle = BeautyEffectModel(if (on) "已开启" else "关闭", if (on) "关闭" else "已开启", BeautyEffectModel.beautyType(),
			R.drawable.beauty_effect_normal, R.drawable.beauty_effect_checked)
		val items = functions.mapTo(arrayListOf(toggle)) {
			BeautyEffectModel(it, normal_resId = R.drawable.beauty_effect_normal, checked_resId = R.drawable.beauty_effect_checked)
		}
		val adapter = BeautyDetailAdapter(items) { item ->
			if (item.type == BeautyEffectModel.beautyType()) controller?.enabled = item.title == "已开启" else selected = item.title ?: selected
			updateProgress()
		}
		adapter.selectedItem = if (on) items[1] else toggle
		updateProgress()
		return RecyclerView(inflater.context).apply {
			layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
			this.adapter = adapter
		}
	}

	/** Shows the picked function's level on the seek bar, while beauty is on. */
	fun updateProgress() {
		listener?.onProgress(controller?.getLevel(selected) ?: 0.0, controller?.enabled == true, selected)
	}

	fun updateBeautyLevel(level: Double) {
		controller?.setLevel(selected, level)
	}

	fun resetBeauty() {
		controller?.reset()
		updateProgress()
	}
}
