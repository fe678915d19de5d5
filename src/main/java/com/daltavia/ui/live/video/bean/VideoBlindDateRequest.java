/*
 * Server answer of POST v2/video_bd_requests.json (createVideoBlindDateRequest), POST v2/video_bd_requests/{id}.json (updateVideoBlindDateRequest),
 * read from JSON by the Gson converter; a blind-date message carries the same request.
 */
package com.daltavia.ui.live.video.bean;

import com.google.gson.annotations.SerializedName;
import com.obrovan.data.account.bean.BaseMemberBean;

import java.io.Serializable;

public class VideoBlindDateRequest implements Serializable {
    /** The member who sent the request. */
    public BaseMemberBean initiator;
    public BlindDateStatus status;

    public BaseMemberBean getInitiator() { return initiator; }

    public BlindDateStatus getStatus() { return status; }

    /** The request's state as the server names it. */
    public enum BlindDateStatus {
        @SerializedName("accept") ACCEPT,
        @SerializedName("cancel") CANCEL,
        @SerializedName("refuse") REFUSE,
        @SerializedName("time_out") TIME_OUT
    }
}
