/*
 * The me tab's TV play (drama) entry: a tap asks the drama API for the member's next episode
 * (v3/drama/match/new) and hands the pick, or null when the call fails, to the screen through
 * matchResultFlow; the screen opens the player or the drama web page.
 */
package com.daltavia.feature.member.tvplay.ui.tvplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network3.NetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import match.MatchNewResult
import tvshows.datasource.TvShowsApi
import tvshows.datasource.TvShowsDataSource
import tvshows.datasource.TvShowsDataSourceImpl

class TvPlayViewModel : ViewModel() {

    private val dataSource: TvShowsDataSource by lazy {
        TvShowsDataSourceImpl(NetworkManager.createService(TvShowsApi::class.java))
    }

    private val matchResult = MutableSharedFlow<MatchNewResult?>(extraBufferCapacity = 1)

    fun matchResultFlow(): Flow<MatchNewResult?> = matchResult

    /** The same flow under the name other me tab variants collect it by. */
    fun getTvPlayFlow(): Flow<MatchNewResult?> = matchResult

    fun onTvPlayClick() {
        viewModelScope.launch {
            val drama = try {
                dataSource.getWatchNew()
            } catch (e: Exception) {
                null
            }
            matchResult.emit(
                drama?.let {
                    MatchNewResult(it.success, it.name, it.updateCount, it.videoCount, it.videoId, it.seriesId)
                }
            )
        }
    }
}
