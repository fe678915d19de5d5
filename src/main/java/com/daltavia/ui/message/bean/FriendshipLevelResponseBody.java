/*
 * Server answer of GET v3/grow_up_v2/intimacy/setting (getIntimacySettings),
 * read from JSON by the Gson converter: the functions (audio_1v1, video_1v1, matchmaker) that the
 * intimacy with a member limits, each with the members it is limited for and the limit's type.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;
import java.util.List;

public class FriendshipLevelResponseBody implements Serializable {
    public List<FunctionLimit> function_limits;

    public static class FunctionLimit implements Serializable {
        public String scene;
        public List<String> member_ids;
        public String limit_type;
    }
}
