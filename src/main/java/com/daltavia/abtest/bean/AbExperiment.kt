/*
 * One entry of the A/B experiment list (GET v3/ab_test/experiments): keyed by scene_name, with the
 * experiment name used as t_id, its version, its status code and, for closed or offline
 * experiments, the group name everybody gets.
 */
package com.daltavia.abtest.bean

import status.ExperimentStatus
import java.io.Serializable

class AbExperiment : Serializable {
    var scene_name: String? = null
    var name: String? = null
    var version: String? = null
    var status: Int? = null
    var g_name: String? = null

    fun getExperimentStatus(): ExperimentStatus? = ExperimentStatus.of(status)
}
