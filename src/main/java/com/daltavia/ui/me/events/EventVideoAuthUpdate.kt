/*
 * Posted when the member's video verification changed, so the verification center reloads it.
 */
package com.daltavia.ui.me.events

class EventVideoAuthUpdate
