/*
 * Which engine a metric comes from; every event of a MetricCollector carries it.
 */
package com.obrovan.mid.rtc.metric

import video.EngineType

data class MetricSource(val engineType: EngineType)
