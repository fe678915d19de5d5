/*
 * Posted when the signed-in member's own data changed (profile edited, tags saved): the me
 * screens fetch their member info again.
 */
package com.daltavia.event

class EventRefreshMemberInfo
