/*
 * Sticky event for the live tab: show its inner tab at this index once the page exists.
 */
package com.daltavia.event

class EventMainTab(val index: Int)
