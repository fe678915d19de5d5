/*
 * Reply of v3/video_rooms/room_slide: the rooms the swipe list offers next (video_room_id_slice).
 */
package com.daltavia.ui.live.video.bean

class SlideVideoRoom(
    val video_room_id_slice: List<VideoRoom>? = null,
)
