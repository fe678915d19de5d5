/*
 * Callback pair that reports a positive or a negative choice for a package action.
 */
package gift

interface PackageActionListener {
    fun onPositive()
    fun onNegative()
}
