package app.model

/**
 * ExitGameDialogInfo.kt
 */
data class ExitGameDialogInfo(
        val content: String? = null,
        val positiveButton: String? = null,
        val negativeButton: String? = null,
        val closeGame: Boolean = false
)
