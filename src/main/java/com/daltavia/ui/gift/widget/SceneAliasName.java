/*
 * The scenes a gift panel or a guard-rank page is opened from: value is the scene type sent to the
 * server, alias the scene code, aliasName the page name that gift sending and analytics report.
 */
package com.daltavia.ui.gift.widget;

public enum SceneAliasName {
    Audio(1, "audio", "语音房"),
    VideoRoom(2, "video", "视频房"),
    LOVE_VIDEO_ROOM(3, "love_video", "视频相亲"),
    LOVE_VIDEO_BRARINEX_ROOM(4, "love_video_brarinex", "专属视频相亲"),
    PK_VIDEO_ROOM(5, "pk_video_room", "PK视频房"),
    PK_AUDIO_ROOM(6, "pk_audio_room", "PK语音房"),
    PK_VIDEO_HALL(7, "pk_video_hall", "PK视频大厅"),
    Conversation(8, "conversation", "私聊"),
    Team(9, "team_conversation", "群聊"),
    SyriVel(10, "small_team", "小队语聊"),
    MINE(11, "mine", "我的"),
    FOLLOW_VIDEO_ROOM_CARD(12, "follow_video_room_card", "关注视频房卡片"),
    SYS_MSG_CONVERSATION(13, "sys_msg_conversation", "系统消息");

    public final String value;
    public final String sceneAlias;
    public final String aliasName;

    SceneAliasName(int type, String sceneAlias, String aliasName) {
        this.value = String.valueOf(type);
        this.sceneAlias = sceneAlias;
        this.aliasName = aliasName;
    }

    public String value() {
        return value;
    }

    public String alias() {
        return value;
    }

    public String getAliasName() {
        return aliasName;
    }
}
