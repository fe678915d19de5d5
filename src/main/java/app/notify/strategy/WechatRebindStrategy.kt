/*
 * Intent-type push asking to re-bind WeChat: a notification whose tap opens the app.
 */
package app.notify.strategy

import notify.dispatch.IntentType

class WechatRebindStrategy(intentType: IntentType) : IntentTypeStrategy(intentType)
