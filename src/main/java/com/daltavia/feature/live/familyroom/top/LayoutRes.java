/*
 * Layout ids of the family room's info, list and top views (the bindings in familyroom.binding
 * inflate them).
 */
package com.daltavia.feature.live.familyroom.top;

import me.daltavia.R;

public final class LayoutRes {
    public static final int familyRoomInfo = R.layout.family_room_info;
    public static final int familyRoomList = R.layout.family_room_list;
    public static final int familyRoomTop = R.layout.family_room_top;

    private LayoutRes() {
    }
}
