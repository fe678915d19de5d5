/*
 * The free time left (seconds) of the private video room's timer, which the timer view posts as
 * it counts down and the pay panel observes; -1 while no timer runs.
 */
package com.daltavia.ui.live.business.timerview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object TimerViewManager {
    private val countdown = MutableLiveData(-1)

    @JvmStatic
    fun getCountdown(): LiveData<Int> = countdown

    @JvmStatic
    fun postCountdown(seconds: Int) = countdown.postValue(seconds)
}
