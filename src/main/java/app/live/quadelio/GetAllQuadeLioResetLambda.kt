/*
 * Delegates entirely to getPackageGift; no member information is passed.
 */
package app.live.quadelio

fun LiveQuadeLioViewModel.GetAllQuadeLioResetLambda() {
    getPackageGift()
}
