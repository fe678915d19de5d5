/*
 * EventBus's subscriber annotation under the name the callers in package eventbus use.
 */
package eventbus

typealias Subscribe = org.greenrobot.eventbus.Subscribe
