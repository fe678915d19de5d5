/*
 * Posted when the home screen's filter tip is to fade out for good (the member scrolled or tapped it).
 */
package com.daltavia.ui.me.events

class EventHideFilterTips
