/*
 * Someone followed the member; the main screen shows it in its top float strip.
 */
package com.daltavia.ui.home.bean

class EventFollow(val follow: Follow?)
