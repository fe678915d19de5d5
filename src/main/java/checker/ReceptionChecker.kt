/*
 * Asks whether a reception host waits for the newly registered member (through
 * WaitReceptionPresenter) and hands the answer on: going is true with the offered room's bean.
 */
package checker

import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import reception.WaitReceptionPresenter

object ReceptionChecker {
    @JvmStatic
    fun check(presenter: WaitReceptionPresenter, callback: (Boolean, RegisterLiveReceptionBean?) -> Unit) {
        presenter.request(callback)
    }
}
