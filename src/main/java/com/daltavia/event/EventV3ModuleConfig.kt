/*
 * Posted on the event bus when the v3 module configuration has been (re)loaded, so open screens
 * (the privacy dialog, the login guide) redraw from the new config.
 */
package com.daltavia.event

class EventV3ModuleConfig
