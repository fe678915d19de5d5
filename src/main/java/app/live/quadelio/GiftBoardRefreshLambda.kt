/*
 * Feeds every value from repo.observeTargetId() to GiftBoardRefreshCollector, suspending while
 * collecting.
 */
package app.live.quadelio

suspend fun LiveQuadeLioViewModel.GiftBoardRefreshLambda() {
    repo.observeTargetId()
        .collect(GiftBoardRefreshCollector(this))
}
