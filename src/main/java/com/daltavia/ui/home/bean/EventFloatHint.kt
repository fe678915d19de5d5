/*
 * Shows a hint in the main screen's top float strip (new female members only).
 */
package com.daltavia.ui.home.bean

class EventFloatHint(val floatHint: String?)
