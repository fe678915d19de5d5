/*
 * Records room kick-outs per member in Preferences. setKickoutTime stores a timestamp under a key
 * made from the member id and room id. saveKickOutRoomId keeps a JSON map from kicked-room labels
 * to room ids under one key per member. isMeKickedOut treats a room as blocked while the stored
 * time is within a limit. isMeKickedOutWithCache first resolves a label to a room id through that
 * map, then runs the same time check. Instances only carry a reason string.
 */
package com.daltavia.ui.login.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.obrovan.core.common.utils.TimeUtil;
import com.daltavia.model.ext.ExtCurrentMember;
import com.daltavia.utils.LogUtil;
import com.daltavia.utils.Preferences;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

import util.StringUtils;

public class KickoutEvent implements Serializable {

    private String reason;
    private final static String TAG = KickoutEvent.class.getSimpleName();

    /**
     * Six hours in milliseconds: 6*60*60*1000 = 21,600,000. The product fits in an int.
     */
    private static long KICKED_TIME_LIMIT = 6 * 60 * 60 * 1000;

    public static String SEVEN_VIDEO_ROOM = "seven_video";
    public static String PK_VIDEO_ROOM = "pk_video";
    public static String FIVE_AUDIO_ROOM = "five_audio";
    public static String MASK_ROOM = "mask_room";
    public static String SMALL_TEAM_ROOM = "small_team";
    public static String THREE_VIDEO_ROOM = "three_video";
    public static String OTHER_ROOM = "other";

    public KickoutEvent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    /**
     * 被管理员踢出房间
     */
    public static void setKickoutTime(Context context, String roomId, String reason) {
        LogUtil.i(TAG, "setKickoutTime-被管理员踢出房间 :: roomId = " + roomId + ", reason = " + reason);
        // An empty room id records nothing. Recording the same member and room again overwrites
        // the earlier time.
        if (!StringUtils.isEmpty(roomId)) {
            String memberId = ExtCurrentMember.mine(context).id;
            String key = "kicked_out_time_" + memberId + "_" + roomId;
            Preferences.putLong(context, key, TimeUtil.currentTimeMillis());
        }
    }

    public static boolean isMeKickedOutWithCache(Context context, String key, String roomType) {
        LogUtil.d(TAG, "isMeKickedOutWithCache :: key = " + key + ", roomType = " + roomType);
        boolean isMeKickedOutWithCache = false;
        // An empty key gives false. A label missing from the map resolves to "", and since
        // setKickoutTime never writes a time for an empty room id, the answer is normally false.
        if (!StringUtils.isEmpty(key)) {
            String roomId = getKickedOutWithCache(context, key, roomType);
            isMeKickedOutWithCache = isMeKickedOut(context, roomId);
        }

        return isMeKickedOutWithCache;
    }

    /**
     * 保存踢出房间信息
     */
    public static void saveKickOutRoomId(Context context, String kickedRoom, String roomId, String roomType) {
        LogUtil.d(TAG, "saveKickOutRoom :: key = " + kickedRoom + ", roomId = " + roomId);
        if (!StringUtils.isEmpty(kickedRoom) && !StringUtils.isEmpty(roomId)) {
            String memberId = ExtCurrentMember.mine(context).id;
            String key = "kicked_out_rooms_" + memberId;

            String roomsStr = Preferences.getString(context, key);
            LogUtil.d(TAG, "saveKickOutRoom :: roomsStr = " + roomsStr);

            // For example, label "123" with room type "pk_video" becomes "pk_video_123". A label
            // that already contains the type is kept as is. getKickedOutWithCache applies the same
            // rule, so lookups hit the same key.
            if (!StringUtils.isEmpty(roomType) && !kickedRoom.contains(roomType)) {
                kickedRoom = roomType + "_" + kickedRoom;
            }

            LogUtil.d(TAG, "saveKickOutRoom :: key = " + kickedRoom);
            Gson gson = new Gson();
            HashMap<String, String> rooms = null;
            try {
                if (!StringUtils.isEmpty(roomsStr)) {
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    rooms = gson.fromJson(roomsStr, type);

                    LogUtil.d(TAG, "saveKickOutRoom :: rooms = " + rooms);

                    // If the label already maps to this same room id, nothing is written.
                    if (rooms != null && rooms.containsKey(kickedRoom)) {
                        if (roomId.equals(rooms.get(kickedRoom))) {
                            return;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rooms == null) {
                rooms = new HashMap<String, String>();
            }

            rooms.put(kickedRoom, roomId);

            String json = gson.toJson(rooms);// to正确的json格式

            LogUtil.d(TAG, "saveKickOutRoom :: roomsStr2 = " + json);

            if (!StringUtils.isEmpty(json)) {
                Preferences.putString(context, key, json);
            }
        }
    }


    public static long getKickoutTime(Context context, String roomId) {
        String memberId = ExtCurrentMember.mine(context).id;
        String key = "kicked_out_time_" + memberId + "_" + roomId;
        // The default of 0 for a room never kicked from makes diff equal to the current epoch
        // time, which is far above any limit, so the result is false.
        long kickedOutTime = Preferences.getLong(context, key, 0L);
        LogUtil.d(TAG, "getKickoutTime :: kickedOutTime = " + kickedOutTime);
        return kickedOutTime;
    }

    public static boolean isMeKickedOut(Context context, String roomId) {
        long kickedOutTime = getKickoutTime(context, roomId);
        long diff = TimeUtil.currentTimeMillis() - kickedOutTime;
        LogUtil.d(TAG, "isMeKickedOut :: roomId = " + roomId + ", kickedOutTime = " + kickedOutTime + ", diff = " + diff);
        // For example, a kick 2 hours ago gives diff 7,200,000 < 21,600,000, so true. After 6
        // hours it is false.
        return diff < KICKED_TIME_LIMIT;
    }

    /**
     * Same check with a limit chosen by the caller. The Long is unboxed for the comparison, so a
     * null limit throws.
     */
    public static boolean isMeKickedOut(Context context, String roomId, Long kicked_Time_Limit) {
        long kickedOutTime = getKickoutTime(context, roomId);
        long diff = TimeUtil.currentTimeMillis() - kickedOutTime;
        LogUtil.d(TAG, "isMeKickedOut :: roomId = " + roomId + ", kickedOutTime = " + kickedOutTime + ", diff = " + diff);
        return diff < kicked_Time_Limit;
    }

    public static String getKickedOutWithCache(Context context, String key, String roomType) {
        LogUtil.d(TAG, "getKickedOutWithCache :: key = " + key + ", roomType = " + roomType);
        String returnValue = "";
        if (!StringUtils.isEmpty(key)) {
            String memberId = ExtCurrentMember.mine(context).id;
            String realKey = "kicked_out_rooms_" + memberId;
            String roomsStr = Preferences.getString(context, realKey);
            LogUtil.d(TAG, "getKickedOutWithCache :: roomsStr = " + roomsStr);
            HashMap<String, String> rooms = null;
            String roomId = null;
            try {
                if (!StringUtils.isEmpty(roomsStr)) {
                    Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    rooms = new Gson().fromJson(roomsStr, type);
                    LogUtil.d(TAG, "getKickedOutWithCache :: rooms = " + rooms);

                    // The prefix is added only when a stored map exists; with no map the method
                    // returns "" anyway.
                    if (!StringUtils.isEmpty(roomType) && !key.contains(roomType)) {
                        key = roomType + "_" + key;
                    }

                    LogUtil.d(TAG, "getKickedOutWithCache :: key = " + key);
                    if (rooms != null && rooms.containsKey(key)) {
                        roomId = rooms.get(key);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtil.d(TAG, "getKickedOutWithCache :: roomId = " + roomId);
            // A missing or empty room id leaves the result as "", never null.
            if (!StringUtils.isEmpty(roomId)) {
                returnValue = roomId;
            }
        }

        return returnValue;
    }
}
