/*
 * The Koin modules of the live rooms. AppDelegate starts Koin with the modules this set returns.
 */
package live

import org.koin.core.module.Module

object LiveModules {

    @JvmStatic
    fun koinModules(): List<Module> = listOf(liveRepoModule, live.container.liveContainerModule, com.daltavia.ui.live.business.videoview.liveVideoViewModule, com.daltavia.ui.live.business.timerview.livePrivateTimerModule, com.daltavia.ui.live.business.tools.liveMoreToolsModule, com.daltavia.ui.live.business.todaytask.liveTodayTaskModule, com.daltavia.ui.live.business.belnelia.liveBelneLiaModule, dalmedex.dalmeDexModule, app.melveren.di.melveRenRoomModule)
}
