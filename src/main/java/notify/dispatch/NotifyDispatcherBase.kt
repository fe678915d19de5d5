/*
 * Base for notification dispatchers. It holds a copy-on-write list of strategies that subclasses
 * fill through addStrategy, plus a push utility flag read once from config when the instance is
 * built.
 */
package notify.dispatch

import com.daltavia.utils.ConfigHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 通知分发器基类
 *
 * 提供策略管理和推送工具开关的基础功能，供具体的通知分发器继承。
 */
@Suppress("UtilityClassWithPublicConstructor", "FunctionNaming")
abstract class NotifyDispatcherBase {
    /**
     * 推送工具是否启用
     * 配置值为 1 时启用，其他值时禁用
     */
    protected val pushUtilEnabled: Boolean = ConfigHolder.getConfig()?.push_util_switch == 1

    /**
     * 通知处理策略列表
     * 使用线程安全的 CopyOnWriteArrayList 存储
     */
    protected val strategies = CopyOnWriteArrayList<NotifyStrategy>()

    /**
     * 添加通知处理策略
     *
     * @param strategy 要添加的策略实现
     */
    protected fun addStrategy(strategy: NotifyStrategy) {
        // Strategies are appended, so registration order is the order NotifyDispatcherImpl tries
        // them in. Adding the same strategy twice keeps both copies.
        strategies.add(strategy)
    }

}
