/*
 * What MainPresenter asks of the main screen: the launch URI it was opened with, closing it,
 * whether it is in the foreground, and the two refreshes that network results trigger.
 */
package app.home.presenter

import com.obrovan.data.account.bean.ClientLocation
import com.daltavia.ui.home.bean.MessageGuideTip

interface MainView {
    fun getSchemeUrl(): String?

    fun exit()

    fun isForeground(): Boolean

    fun refreshHomeList(location: ClientLocation)

    fun refreshMessageTipView(tip: MessageGuideTip)
}
