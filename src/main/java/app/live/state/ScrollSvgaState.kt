package app.live.state

/**
 * ScrollSvgaState
 */
data class ScrollSvgaState(
    val show: Boolean,
    val spKey: String
)
