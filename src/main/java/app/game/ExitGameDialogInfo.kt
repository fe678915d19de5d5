package app.game

/**
 * 退出游戏弹窗信息模型
 *
 * 功能描述：
 * 用于封装退出游戏弹窗的内容信息，包括弹窗文本、按钮文本和关闭游戏标志
 *
 * 数据结构：
 * content：可选，弹窗提示内容文本
 * positiveButton：可选，确认按钮文本
 * negativeButton：可选，取消按钮文本
 * closeGame：是否退出游戏的标志
 */
data class ExitGameDialogInfo(
    val content: String? = null,       // 可选，弹窗提示内容文本
    val positiveButton: String? = null,  // 可选，确认按钮文本
    val negativeButton: String? = null,  // 可选，取消按钮文本
    val closeGame: Boolean = false    // 是否退出游戏的标志
)
