/*
 * Posted when the member viewed on a profile was blacklisted elsewhere: the profile marks the
 * relation as blacklisted and reloads it.
 */
package com.daltavia.event

class EventRefreshIsblack
