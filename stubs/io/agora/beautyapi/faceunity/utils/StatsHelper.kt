/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): gathers the processing cost of each frame and reports min, max and average once per
 * statistics period.
 */
package io.agora.beautyapi.faceunity.utils

import io.agora.beautyapi.BeautyStats

class StatsHelper(private val statsDuration: Long, private val onStatsChanged: (BeautyStats) -> Unit) {
    private val costs = mutableListOf<Long>()
    private var periodStart = 0L

    fun once(costMs: Long) {
        val now = System.currentTimeMillis()
        if (costs.isEmpty()) periodStart = now
        costs.add(costMs)
        if (now - periodStart >= statsDuration) {
            onStatsChanged(BeautyStats(costs.min(), costs.max(), costs.sum() / costs.size))
            costs.clear()
        }
    }

    fun reset() {
        costs.clear()
        periodStart = 0L
    }
}
