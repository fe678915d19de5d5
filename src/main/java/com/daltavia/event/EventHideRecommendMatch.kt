/*
 * EventBus event: a room-invite pop-up is about to show, so the home screen hides its recommend
 * match view.
 */
package com.daltavia.event

class EventHideRecommendMatch
