/*
 * Told by a beauty tab what its seek bar should show: the level (a fraction of 100), whether the
 * bar is shown, and the function the level belongs to.
 */
package callback

interface ProgressCallback {
	fun onProgress(value: Double, isShow: Boolean, function: String?)
}
