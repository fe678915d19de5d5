/*
 * Receives raw pushes from the push services, reads each one as a PushMsg and queues it; the
 * queue hands the messages one by one, in arrival order, to the consumer (PushManager2.run).
 * Pushes without a readable message are dropped.
 */
package app.push

import com.daltavia.ui.message.bean.PushMsg
import com.daltavia.utils.TaskQueue
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType

class PushManager(consumer: TaskQueue.QueueConsumer<PushMsg>) {

    private val queue = TaskQueue(consumer)

    fun handlePush(serviceType: PushServiceType, pushData: PushData?) {
        val message = pushData?.message ?: return
        queue.add(message)
    }

    fun pendingCount(): Int = queue.size()
}
