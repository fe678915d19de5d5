/*
 * Suspends while getGiftBanner runs; this step does nothing else.
 */
package app.live.quadelio

suspend fun LiveQuadeLioViewModel.GetAllQuadeLioLoadLambda() {
    getGiftBanner()
}
