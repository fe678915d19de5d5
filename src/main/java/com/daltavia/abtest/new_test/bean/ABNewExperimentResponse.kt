/*
 * One experiment's answer of GET v3/new_ab_test/group: the group id the member is in.
 */
package com.daltavia.abtest.new_test.bean

import java.io.Serializable

class ABNewExperimentResponse : Serializable {
    var gid: String? = null
}
