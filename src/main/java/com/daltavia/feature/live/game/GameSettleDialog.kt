/*
 * Result of a finished room game: one row per player (rank, name, score) and a button to play
 * again, which runs onRestart.
 */
package com.daltavia.feature.live.game

import android.app.AlertDialog
import android.content.Context
import com.obrovan.core.liveroom.repo.bean.LiveGameSettle

class GameSettleDialog(
    private val context: Context,
    private val list: List<LiveGameSettle.Item>,
    private val onRestart: () -> Unit,
) {
    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle("游戏结算")
        .setItems(list.mapIndexed { i, item -> "${i + 1}. ${item.nickname ?: ""}  ${item.score}" }.toTypedArray(), null)
        .setNegativeButton("关闭", null)
        .setPositiveButton("再来一局") { _, _ -> onRestart() }
        .show()
}
