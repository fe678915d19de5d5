/*
 * The "美妆" tab of the beauty panel: the level of the filter ("滤镜") or of the makeup ("妆容"),
 * kept in the processor's BeautyController under that name. Makeup is only offered when the
 * processor supports it (setProcessorType).
 */
package com.daltavia.ui.live.beauty

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import callback.ProgressCallback
import processor.BeautyController

class BeautyMakeupControlFragment : Fragment() {

	private var controller: BeautyController? = null

	private var listener: ProgressCallback? = null

	/** True when the processor can apply makeup as well as filters. */
	private var makeupSupported = false

	fun setProcessorType(makeupSupported: Boolean) {
		this.makeupSupported = makeupSupported
	}

	fun setBeautyController(controller: BeautyController?) {
		this.controller = controller
	}

	fun setListeners(listener: ProgressCallback?) {
		this.listener = listener
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		TextView(inflater.context).apply { gravity = Gravity.CENTER; text = if (makeupSupported) "滤镜 / 妆容" else "滤镜" }

	/** Shows the level of [type] ("滤镜" or "妆容") on the seek bar. */
	fun updateProgress(type: String) {
		val shown = controller != null && (type == "滤镜" || makeupSupported)
		listener?.onProgress(controller?.getLevel(type) ?: 0.0, shown, type)
	}

	fun updateBeautyLevel(level: Double, type: String) {
		if (type == "滤镜" || makeupSupported) controller?.setLevel(type, level)
	}
}
