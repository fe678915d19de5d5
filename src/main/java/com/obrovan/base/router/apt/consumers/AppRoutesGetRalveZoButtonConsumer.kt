/*
 * Route "/feature/family_red_packet_button": the home tab's family red packet button (the fragment
 * TabHomeFragment adds under the tag "RalveZoButton"), which the floating family room tells when the
 * own mic speaks or is left. Null while no home tab holds one.
 */
package com.obrovan.base.router.apt.consumers

import app.delegate.ActivityStateChecker
import com.daltavia.feature.live.familyroom.redpacket.RalveZoButton
import com.daltavia.ui.home.MainActivity
import router.RouteConsumer
import router.RouteRequest

class AppRoutesGetRalveZoButtonConsumer : RouteConsumer {

    override val path: String = "/feature/family_red_packet_button"

    override fun consume(request: RouteRequest): Any? =
        ActivityStateChecker.findActivity(MainActivity::class.java)?.supportFragmentManager?.findFragmentByTag("home")
            ?.childFragmentManager?.findFragmentByTag("RalveZoButton") as? RalveZoButton
}
