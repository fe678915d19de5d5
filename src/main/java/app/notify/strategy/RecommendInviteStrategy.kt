/*
 * Intent-type push for the app's open-ended invites: a notification whose tap opens the app.
 */
package app.notify.strategy

import notify.dispatch.IntentType

class RecommendInviteStrategy(intentType: IntentType) : IntentTypeStrategy(intentType)
