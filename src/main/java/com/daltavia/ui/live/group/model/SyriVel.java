/*
 * Server answer of POST v3/small_teams/music_station/mode (setMusicStationMode), POST v3/small_teams/music_station/song_next (playNextSong), POST v3/small_teams/music_station/sheet_next_song (playSheetNextSong) and more,
 * read from JSON by the Gson converter.
 * The small team (group live room): its ids, chat room, RTC channel, mode (chat, ktv, music) with the
 * karaoke program or music, the members on the mic (lives) and the member maps that LiveGroupManager
 * keeps from the loaded member lists.
 */
package com.daltavia.ui.live.group.model;

import android.text.TextUtils;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SyriVel implements Serializable {
    /** Room modes. */
    public static final String DEFAULT_MODE = "chat";
    public static final String KTV_MODE = "ktv";
    public static final String MUSIC_MODE = "music";
    /** Roles of the current member in the team. */
    public static final String LEADER = "leader";
    public static final String SUB_LEADER = "sub_leader";
    public static final String AUDIENCE = "audience";
    /** join_status values: may apply to join, or is a team member. */
    public static final String JOIN = "join";
    public static final String JOINED = "joined";

    /** Recommendation id the room came with; sent along with gifts. */
    public String recom_id;
    /** How and from which entry the member came into the room (analytics). */
    public String enterRoomType;
    public String enterRoomUuid;
    /** The small team's room kind as analytics names it; null when the server sends none. */
    public String sensorsRoomModel;

    public String small_team_id;
    public String nickname;
    public String chat_room_id;
    public String channel_id;
    public String access_token;
    public String push_url;
    public RtcServer rtc_server;
    /** One of DEFAULT_MODE, KTV_MODE and MUSIC_MODE. */
    public String mode;
    /** The current member's role in the team (LEADER, SUB_LEADER, AUDIENCE, ...). */
    public String role;
    public String join_status;
    public String background_url;
    public String session_id;
    public String exp_id;
    /** The team's leader. */
    public V2Member member;
    /** Members on the mic. */
    public ArrayList<STLiveMember> lives;
    /** Ids of the members allowed to speak. */
    public List<String> can_speak;
    public KTV ktv;
    public Song music;
    public int request_count;
    public int self_apply;
    public SyriVelRankChanged rank;
    public KaraokeMatch karaoke_match;
    public KaraokeMatchConfig karaoke_match_config;

    /** Members on the mic and in the room off the mic, by member id (filled by parseMembersInfo). */
    private transient Map<String, STLiveMember> micMembersMap;
    private transient Map<String, STLiveMember> unmicMembersMap;

    public static class RtcServer implements Serializable {
        /** The RTC vendor code. */
        public String which;
        public String access_token;
        public String channel_id;
    }

    /** The karaoke state: the program sung now and how many songs are picked. */
    public static class KTV implements Serializable {
        public KTVProgram program;
        public int selected_count;

        public KTVProgram getProgram() {
            return program;
        }
    }

    public static class KaraokeMatchConfig implements Serializable {
        /** "matching" while a karaoke PK is being matched. */
        public String progress_status;
        /** Today's and tomorrow's PK start times, "HH:mm" each (SyriVelPkUtil picks the next one). */
        public java.util.List<String> today_start_time;
        public java.util.List<String> next_start_time;
    }

    public String getSmall_team_id() {
        return small_team_id;
    }

    public String getChat_room_id() {
        return chat_room_id;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public RtcServer getRtc_server() {
        return rtc_server;
    }

    public List<String> getCan_speak() {
        return can_speak;
    }

    public KTV getKtv() {
        return ktv;
    }

    public String getRole() {
        return role;
    }

    public String getRecom_id() {
        return recom_id;
    }

    public String getEnterRoomType() {
        return enterRoomType;
    }

    public String getEnterRoomUuid() {
        return enterRoomUuid;
    }

    public String getExpId() {
        return exp_id;
    }

    public String getSensorsRoomModel() {
        return sensorsRoomModel;
    }

    /** The analytics room kind; without one from the server it follows the given mode. */
    public String getSensorsRoomModel(String mode) {
        if (!TextUtils.isEmpty(sensorsRoomModel)) {
            return sensorsRoomModel;
        }
        if (KTV_MODE.equals(mode)) {
            return "小队KTV";
        }
        if (MUSIC_MODE.equals(mode)) {
            return "小队音乐";
        }
        return "小队语聊";
    }

    public boolean checkMode(String mode) {
        return mode != null && mode.equals(this.mode);
    }

    public boolean checkRole(String role) {
        return role != null && role.equals(this.role);
    }

    /** True when the member sings the current karaoke program. */
    public boolean isSingerById(String memberId) {
        KTVProgram program = ktv != null ? ktv.program : null;
        return memberId != null && program != null && program.member != null && memberId.equals(program.member.id);
    }

    /** True when the member plays the current music in music mode. */
    public boolean isPlayerById(String memberId) {
        return memberId != null && music != null && music.member != null && memberId.equals(music.member.id);
    }

    public Map<String, STLiveMember> getMicMembersMap() {
        if (micMembersMap == null) {
            micMembersMap = new LinkedHashMap<>();
        }
        return micMembersMap;
    }

    public Map<String, STLiveMember> getUnmicMembersMap() {
        if (unmicMembersMap == null) {
            unmicMembersMap = new LinkedHashMap<>();
        }
        return unmicMembersMap;
    }

    /** The member's mic record when the member is on the mic, else null. */
    public STLiveMember getSTLiveMemberWithId(String memberId) {
        if (memberId == null) {
            return null;
        }
        STLiveMember member = getMicMembersMap().get(memberId);
        if (member == null && lives != null) {
            for (STLiveMember live : lives) {
                if (live != null && live.member != null && memberId.equals(live.member.id)) {
                    return live;
                }
            }
        }
        return member;
    }

    /** The RTC uids of the members on the mic (their numeric member ids), for the video layout. */
    public int[] getSTLiveMemberUids() {
        List<Integer> uids = new ArrayList<>();
        if (lives != null) {
            for (STLiveMember live : lives) {
                if (live == null || live.member == null || live.member.id == null) {
                    continue;
                }
                try {
                    uids.add(Integer.parseInt(live.member.id));
                } catch (NumberFormatException ignored) {
                    // not a numeric id: no RTC uid
                }
            }
        }
        int[] result = new int[uids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = uids.get(i);
        }
        return result;
    }

    public void parseMembersInfo(List<STLiveMember> members) {
        parseMembersInfo(members, 0);
    }

    /**
     * Sorts loaded members into the mic and off-mic maps. With type 1 the list is the team's new
     * mic list (lives): it replaces the mic map, and members who left the mic stay in the room off
     * the mic. Otherwise members whose id is among the lives go on the mic map, the rest off it.
     */
    public void parseMembersInfo(List<STLiveMember> members, int type) {
        Map<String, STLiveMember> mic = getMicMembersMap();
        Map<String, STLiveMember> unmic = getUnmicMembersMap();
        if (type == 1) {
            Map<String, STLiveMember> old = new LinkedHashMap<>(mic);
            mic.clear();
            lives = members == null ? new ArrayList<>() : new ArrayList<>(members);
            for (STLiveMember live : lives) {
                if (live != null && live.member != null && live.member.id != null) {
                    mic.put(live.member.id, live);
                    unmic.remove(live.member.id);
                    old.remove(live.member.id);
                }
            }
            unmic.putAll(old);
            return;
        }
        Set<String> liveIds = new HashSet<>();
        if (lives != null) {
            for (STLiveMember live : lives) {
                if (live != null && live.member != null && live.member.id != null) {
                    liveIds.add(live.member.id);
                }
            }
        }
        if (members == null) {
            return;
        }
        for (STLiveMember member : members) {
            if (member == null || member.member == null || member.member.id == null) {
                continue;
            }
            String id = member.member.id;
            if (liveIds.contains(id)) {
                if (!mic.containsKey(id)) {
                    mic.put(id, member);
                }
                unmic.remove(id);
            } else if (!mic.containsKey(id)) {
                unmic.put(id, member);
            }
        }
    }

    /**
     * The one member who went on or off the mic between this team and the newer one; null when no
     * member or more than one changed.
     */
    public STLiveMember getOnOrOffMicMember(SyriVel newer) {
        Map<String, STLiveMember> before = idsOf(lives);
        Map<String, STLiveMember> after = idsOf(newer != null ? newer.lives : null);
        STLiveMember changed = null;
        int count = 0;
        for (Map.Entry<String, STLiveMember> e : after.entrySet()) {
            if (!before.containsKey(e.getKey())) {
                changed = e.getValue();
                count++;
            }
        }
        for (Map.Entry<String, STLiveMember> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                changed = e.getValue();
                count++;
            }
        }
        return count == 1 ? changed : null;
    }

    private static Map<String, STLiveMember> idsOf(List<STLiveMember> list) {
        Map<String, STLiveMember> map = new LinkedHashMap<>();
        if (list != null) {
            for (STLiveMember live : list) {
                if (live != null && live.member != null && live.member.id != null) {
                    map.put(live.member.id, live);
                }
            }
        }
        return map;
    }
}
