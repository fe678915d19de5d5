/*
 * Asks the conversation list to reload its first page.
 */
package com.daltavia.ui.message.event

class EventLoadOnePage
