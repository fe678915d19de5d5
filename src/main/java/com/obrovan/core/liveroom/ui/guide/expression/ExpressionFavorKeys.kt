/*
 * Holds the string keys for the dialog's extras and a log tag.
 */
package com.obrovan.core.liveroom.ui.guide.expression

/**
 * Expression favor keys.
 */
object ExpressionFavorKeys {
    /**
     * The tag is computed from the activity's simple class name at runtime, so renaming that class
     * changes it.
     */
    val ACTIVITY_TAG: String = ExpressionFavorDialogActivity::class.java.simpleName

    val EXPRESSION_FAVOR_MESSAGE_KEY = "expressionFavorMessage"

    val SCENE_TYPE_KEY = "sceneType"

    val ROLE_KEY = "role"

    val STATE_PAGE_KEY = "statePage"

    val VIDEO_ROOM_KEY = "videoRoom"

    val ROOM_ID_KEY = "roomId"

    val RECOM_ID_KEY = "recomId"
}
