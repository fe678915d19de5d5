/*
 * The stage callbacks of a PlayLink game: each stage event the game page posts (join_game,
 * leave_game, ...) and the page's own open, progress, size and close steps.
 */
package listener

interface GameStageListener {
    fun onGameStage(event: String, eventData: String)
    fun onReset() {}
    fun onClose() {}
    fun onOpen() {}
    fun onRefresh() {}
    fun onTitleChanged(title: String?) {}
    fun onFinish() {}
    fun onProgress(progress: Int) {}
    fun onSizeChanged(width: Int) {}
}
