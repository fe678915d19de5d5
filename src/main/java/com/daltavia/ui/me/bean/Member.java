/*
 * Server answer of GET v2/members/{id}/follower.json (getFollower), GET v2/members/recommends.json (getRecommendedMembers), GET v2/rooms/wait_invite (getWaitInviteMembers) and more,
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class Member implements Serializable {
}
