/*
 * Asks the main screen to show a blind-date page: the video blind-date list or the seven-seat
 * make-friends room list.
 */
package com.daltavia.event

class EventShowBlindDateTab(val tabType: TabType) {
    enum class TabType {
        VIDEO_BLIND_DATE,
        SEVEN_MAKE_FRIENDS
    }
}
