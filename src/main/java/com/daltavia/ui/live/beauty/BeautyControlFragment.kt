/*
 * The "美颜" tab of the beauty panel: a row of beauty functions. The selected function's level
 * is read from and written to the processor's BeautyController, and the listener is told what the
 * seek bar shows.
 */
package com.daltavia.ui.live.beauty

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import callback.ProgressCallback
import processor.BeautyController

class BeautyControlFragment : Fragment() {

	private var controller: BeautyController? = null

	private var listener: ProgressCallback? = null

	private val functions = listOf("美白", "磨皮", "红润", "瘦脸", "大眼")

	private var selected = functions[0]

	private val items = ArrayList<TextView>()

	fun setBeautyController(controller: BeautyController?) {
		this.controller = controller
	}

	fun setListeners(listener: ProgressCallback?) {
		this.listener = listener
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val row = LinearLayout(inflater.context).apply { orientation = LinearLayout.HORIZONTAL }
		items.clear()
		functions.forEach { function ->
			val item = TextView(inflater.context).apply {
				text = function
				gravity = Gravity.CENTER
				setOnClickListener { selected = function; updateProgress() }
			}
			row.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
			items.add(item)
		}
		updateProgress()
		return row
	}

	/** Shows the selected function's level on the seek bar. */
	fun updateProgress() {
		items.forEach { it.setTextColor(if (it.text == selected) Color.parseColor("#FEDB43") else Color.WHITE) }
		listener?.onProgress(controller?.getLevel(selected) ?: 0.0, controller != null, selected)
	}

	fun updateBeautyLevel(level: Double) {
		controller?.setLevel(selected, level)
	}

	fun resetBeauty() {
		controller?.reset()
		updateProgress()
	}
}
