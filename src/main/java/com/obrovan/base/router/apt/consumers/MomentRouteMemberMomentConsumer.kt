/*
 * Route "/moment/member_moment" (the me page's moments entry, /schema/moment_me, a theme's moments,
 * the web page's web_openMymoment): opens a member's or a theme's moment list (MemberDetailFragment)
 * as a page in the fragment container, started from the top activity, its "member_id" and
 * "moment_theme" handed on as the list's "target_id" and "moment_theme_id".
 */
package com.obrovan.base.router.apt.consumers

import android.os.Bundle
import app.container.ContainerLauncher
import app.delegate.ActivityStateChecker
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import com.daltavia.feature.moment.common.bean.MomentTheme
import router.RouteConsumer
import router.RouteRequest

class MomentRouteMemberMomentConsumer : RouteConsumer {

    override val path: String = "/moment/member_moment"

    override fun consume(request: RouteRequest): Any? {
        val arguments = Bundle(request.extras).apply {
            putString("target_id", request.getString("member_id"))
            putString("moment_theme_id", (request.getParam("moment_theme") as? MomentTheme)?.id)
        }
        ContainerLauncher.startFragment(ActivityStateChecker.getTopActivity() ?: request.context, MemberDetailFragment::class.java, arguments)
        return null
    }
}
