/*
 * Picks which of four error states to show at the top, preferring the first one in argument order
 * that has a non-empty message.
 */
package app.liveroom2

import ktv.GameState
import util.StringUtils

/**
 * 顶部浮动错误合并器，用于合并来自不同来源的错误状态
 */
class TopFloatErrorCombiner {
    /**
     * 组合多个状态对象，优先使用包含消息内容的状态
     * 该方法按参数顺序返回第一个包含非空消息的状态；
     * 如果所有状态的消息都为空，则返回第二个状态
     *
     * @param first 第一个状态
     * @param second 第二个状态
     * @param third 第三个状态
     * @param fourth 第四个状态
     * @return 包含非空消息的状态对象，如果所有消息都为空则返回第二个状态
     */
    operator fun invoke(first: GameState, second: GameState, third: GameState, fourth: GameState): GameState {
        if (!StringUtils.isEmpty(first.msg)) return first
        if (!StringUtils.isEmpty(second.msg)) return second
        if (!StringUtils.isEmpty(third.msg)) return third
        if (!StringUtils.isEmpty(fourth.msg)) return fourth
        // When all four messages are empty, the second state is the fallback rather than the first
        // or the fourth.
        return second
    }
}
