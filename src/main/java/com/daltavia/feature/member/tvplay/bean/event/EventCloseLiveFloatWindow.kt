/*
 * Event-bus request to close the live room's floating window (posted when a TV play starts).
 */
package com.daltavia.feature.member.tvplay.bean.event

class EventCloseLiveFloatWindow
