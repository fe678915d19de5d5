/*
 * Contract for initialising a third-party action-tracking service from its market config.
 */
package app.action

import market.MarketConfigHolder
import android.app.Application

interface ActionInitializer {

    /** 初始化量化三方服务，上报量化数据 */
    fun init(
        app: Application,
        config: MarketConfigHolder.ActionConfig
    )
}
