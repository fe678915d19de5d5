/*
 * SayHelloPresenter over AliPayRepository: the answer goes back to the view; the groups are those of
 * the "square_sayhello" experiment that MainPresenter fetches at start.
 */
package presenter

import app.abtest.AbTestManager
import contract.SayHelloPresenter
import contract.SayHelloView
import io.AliPayRepository

class SayHelloPresenterImpl(private val view: SayHelloView, private val repository: AliPayRepository) : SayHelloPresenter {
    override fun requestSayHello(memberId: String?, source: Int, isToConversation: Boolean) {
        repository.sayHello(memberId, source) { view.notifyButtonWithChanged(it, isToConversation) }
    }

    override fun isAbGroup(group: String): Boolean = AbTestManager.isInGroup("square_sayhello", group)
}
