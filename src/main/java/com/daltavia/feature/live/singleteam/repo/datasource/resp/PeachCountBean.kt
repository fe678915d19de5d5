/*
 * Server answer of POST v3/gifts/peach/reward_peach: peaches left and the is_request flag.
 */
package com.daltavia.feature.live.singleteam.repo.datasource.resp

class PeachCountBean {
    var remainPeach: Int = 0
    var isRequest: Int = 0
}
