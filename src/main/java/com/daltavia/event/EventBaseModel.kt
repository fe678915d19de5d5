/*
 * Base of the app's EventBus events: a plain object that event classes extend.
 */
package com.daltavia.event

open class EventBaseModel
