/*
 * Fetches the friend-card count via TitleBarRepository, logs the raw response and returns only its
 * count.
 */
package com.daltavia.ui.message.detail.titlebar

import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import kotlinx.coroutines.withContext
import live.gift.scene.LoggerProvider

@SuppressLint("CheckResult")
class TitleBarPresenter {

    private val tag = TitleBarPresenter::class.java.simpleName
    val repository = TitleBarRepository()


    suspend fun loadCardCount(): Int? =
        withContext(Dispatchers.IO) {
            val it = repository.loadCardCount()
            LoggerProvider.get()
                .i(tag, "loadCardCount :: it = $it")
            // Null when the request failed or returned no body.
            it?.count
        }
}
