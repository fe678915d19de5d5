/*
 * Base of the bottom-sheet dialogs: a BottomSheetDialogFragment that reports its exposure and
 * name to the page tracker (autoTrackExpose, autoTrackExposeDuration, getName).
 */
package com.obrovan.core.uikit.containers

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomDialogFragment : BottomSheetDialogFragment() {

	/** Whether the time the dialog is shown is tracked. */
	open fun autoTrackExposeDuration(): Boolean = autoTrackExposeDuration(this)

	/** Whether showing the dialog is tracked. */
	open fun autoTrackExpose(): Boolean = autoTrackExpose(this)

	/** The name the dialog is tracked under. */
	open fun getName(): String = trackName(this)
}

/** A fragment's exposure time is tracked while it is added. */
fun autoTrackExposeDuration(fragment: Fragment): Boolean = fragment.isAdded

fun autoTrackExpose(fragment: Fragment): Boolean = fragment.isAdded

/** A fragment is tracked under its class's simple name. */
fun trackName(fragment: Fragment): String = fragment.javaClass.simpleName
