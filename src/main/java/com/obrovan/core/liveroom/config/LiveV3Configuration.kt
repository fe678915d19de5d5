/*
 * The live-room part of the server's v3 configuration: banner entries (DataBean), the family-room
 * red packet, the room PK entrance and the family task entrance.
 */
package com.obrovan.core.liveroom.config

class LiveV3Configuration {
    var family_room_red_packet: RalveZoConfig? = null
    var room_pk_config: RoomPkConfig? = null
    var family_inlet_task_config: FamilyInletTaskConfig? = null
    /** Whether the three-person family room searches members for its male and female seats (find stage). */
    var msgTransformSwitch: Boolean = false
    /** Whether members in a live room are asked for a face check once their mic state settles. */
    var faceCheckSwitch: Boolean = false
    /** The CP room: its first two notices are pinned in a family room's chat area. */
    var cp_room_config: CpRoomConfig? = null
    /** The guard rank pages (half_guard_url opens a member's guard rank). */
    var guard_rank_setting: com.daltavia.model.config.V3Configuration.GuardRankSetting? = null

    /** One banner / card entry of a live room. web_is_transparent 2 opens a regular web page. */
    class DataBean {
        var pos_id: Int = 0
        var order: Int = 0
        var name: String? = null
        var img_url: String? = null
        var skip_url: String? = null
        var container_url: String? = null
        var web_is_transparent: Int = 0
        /** When the banner entry expires, in epoch seconds. */
        var expire_at: Long = 0L
    }

    /** Room PK: the room modes that show the entrance and the H5 page that starts a match. */
    class RoomPkConfig {
        var mode: List<String>? = null
        var start_match_url: String? = null
        /** Whether room PK is switched on. */
        var is_open: Boolean = false

        fun open(): Boolean = is_open
    }

    class FamilyInletTaskConfig {
        var enable: Int = 0
        val isEnable: Boolean get() = enable == 1
    }

    class CpRoomConfig {
        var cp_room_notice: List<String>? = null
    }
}
