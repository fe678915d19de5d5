/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): the processing cost of the frames of one statistics period, in milliseconds.
 */
package io.agora.beautyapi

data class BeautyStats(val minCostMs: Long, val maxCostMs: Long, val averageCostMs: Long)
