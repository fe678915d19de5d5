/*
 * Feeds every control message of repo.observeControMsg() to GiftBoardRefreshCollector, suspending while
 * collecting.
 */
package app.live.quadelio

suspend fun LiveQuadeLioViewModel.GiftBoardRefreshLambda() {
    repo.observeControMsg()
        .collect(GiftBoardRefreshCollector(this))
}
