/*
 * Tap on a visitor-list intent push: opens the app on its message tab, where the visitors are listed.
 */
package app.notify.strategy

import notify.dispatch.IntentType

class VisitorRecordStrategy(intentType: IntentType) : IntentTypeStrategy(intentType)
