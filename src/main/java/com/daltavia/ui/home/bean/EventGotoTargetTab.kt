/*
 * Sticky event for the live tab: open the heart moment with this id.
 */
package com.daltavia.ui.home.bean

class EventGotoTargetTab(val heartMomentId: String?)
