/*
 * View side of SayHelloPresenter: receives the greeting's answer (the conversation it opened).
 */
package contract

import com.daltavia.feature.moment.common.bean.SayHelloResponse

interface SayHelloView {
    fun notifyButtonWithChanged(data: SayHelloResponse?, isToConversation: Boolean)
}
