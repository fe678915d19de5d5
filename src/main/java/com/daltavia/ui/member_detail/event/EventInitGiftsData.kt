/*
 * Posted when the member detail screen should reload the received-gifts data (after a gift or a
 * follow by gift).
 */
package com.daltavia.ui.member_detail.event

class EventInitGiftsData
