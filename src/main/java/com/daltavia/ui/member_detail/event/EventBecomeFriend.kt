/*
 * Posted when the viewed member has become a friend, so the detail screen redraws its relation
 * buttons.
 */
package com.daltavia.ui.member_detail.event

class EventBecomeFriend
