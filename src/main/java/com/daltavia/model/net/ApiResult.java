/*
 * The server's plain result (code 0 = success, error text otherwise), as the app's screens name it; the same
 * shape as the core ApiResult, with the extra fields the error handling reads (a config map and a jump
 * target that some result codes carry).
 */
package com.daltavia.model.net;

import java.util.Map;

public class ApiResult extends com.obrovan.core.common.api.ApiResult {
    public String result;
    /** 1 when the action asked about is allowed (POST /v3/video_rooms/enable_kick). */
    public int enable;
    /** The message text some actions answer with, shown to the user as is. */
    public String msg;
    /** The recommendation session id the recom_session report answers with. */
    public String session_id;
    public Map<String, Object> config;
    /** The member's chat reward score that getChatRewardTotalScore answers with. */
    public int total_score;
    public String url;
    public String action_from;
    public boolean face;
    /** The verification scene (AuthScene value) a real-name error asks for. */
    public String scene;
    /** The room mode of a private-room error ("audio_private" for a voice room). */
    public String mode;
    /** The outcome code some actions answer with (a claim: "0" already taken, "1" done, "2" not allowed). */
    public String status;
    /** The allowance card getAllowanceCardInfo answers with: 0 exclusive time bonus, 1 public time bonus. */
    public Integer card_type;
    /** Extra data of a failed say-hi: the conversation that was opened anyway. */
    public MsgInfo msg_info;

    public static class MsgInfo implements java.io.Serializable {
        public Conversation conversation;
    }

    public static class Conversation implements java.io.Serializable {
        public String id;
    }

    public ApiResult() {}

    public ApiResult(int code, String error) {
        setCode(code);
        setError(error);
    }

    public boolean isSuccess() { return getCode() == 0; }

    /** The error code under the name the relation calls read (the same value as code). */
    public int getErrcode() { return getCode(); }
}
