/*
 * Colour resources of the drawn medals, under the names their callers use.
 */
package resources

object ColorRes {
    /** Text drawn on medal backgrounds. */
    val textColor = android.R.color.white
}
