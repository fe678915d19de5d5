/*
 * Maps level indexes 1 to 4 to a drawable and a title. Any other index falls back to level 1.
 */
package app.rewardlevel

import me.daltavia.R

object LevelDisplay {
    val iconResMap = hashMapOf(
        1 to R.drawable.v8,
        2 to R.drawable.w8,
        3 to R.drawable.x8,
        4 to R.drawable.y8
    )
    val titleMap = hashMapOf(
        1 to "温暖假日",
        2 to "欢乐气球",
        3 to "荧光棒",
        4 to "比心老铁"
    )

    /**
     * For example, getTitle(7) returns the title stored under 1.
     */
    fun getTitle(index: Int): String? {
        return if (titleMap.keys.contains(index)) titleMap[index]
        else titleMap[1]
    }

    fun getIconRes(index: Int): Int? {
        return if (iconResMap.keys.contains(index)) iconResMap[index]
        else iconResMap[1]
    }
}
