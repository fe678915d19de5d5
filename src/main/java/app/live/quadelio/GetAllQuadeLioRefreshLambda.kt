/*
 * Reloads the gift board by delegating entirely to refreshGiftBoard.
 */
package app.live.quadelio

fun LiveQuadeLioViewModel.GetAllQuadeLioRefreshLambda() {
    refreshGiftBoard()
}
