/*
 * Posted when the chat input's fun-question entry is tapped (title: the entry's label).
 */
package com.daltavia.ui.message.event

class EventQuestCard(val title: String?)
