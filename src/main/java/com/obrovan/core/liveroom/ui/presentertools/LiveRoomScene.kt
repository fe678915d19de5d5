/*
 * Where a presenter tool's view is shown: in the tool panel dialog (icon and title), or as the
 * small quick icon in the room.
 */
package com.obrovan.core.liveroom.ui.presentertools

enum class LiveRoomScene {
    DIALOG,
    QUICK,
}
