/*
 * Hands a JavaScript call to the live room's H5 pages: the call goes out on the event bus, where
 * each open room web page runs it, as the room presenters post them.
 */
package h5bridge

import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.repo.bean.LiveLoadH5FunBean

class LiveH5Bridge private constructor() {

    fun loadH5Fun(bean: LiveLoadH5FunBean) {
        EventBusManager.post(bean)
    }

    companion object {
        private val instance = LiveH5Bridge()

        @JvmStatic
        fun getInstance(): LiveH5Bridge = instance
    }
}
