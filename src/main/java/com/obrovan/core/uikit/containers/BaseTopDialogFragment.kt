/*
 * Base of the dialogs that drop from the top of the screen: a DialogFragment whose window spans
 * the width and sits at the top, reporting its exposure and name like BaseBottomDialogFragment.
 */
package com.obrovan.core.uikit.containers

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class BaseTopDialogFragment : DialogFragment() {

	override fun onStart() {
		super.onStart()
		dialog?.window?.apply {
			setGravity(Gravity.TOP)
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		}
	}

	open fun autoTrackExposeDuration(): Boolean = autoTrackExposeDuration(this)

	open fun autoTrackExpose(): Boolean = autoTrackExpose(this)

	open fun getName(): String = trackName(this)
}
