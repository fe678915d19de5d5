/*
 * Server answer of GET v3/smallteams/member/list (getSyriVelMemberList), GET v3/smallteams/member/list2 (getSyriVelMembersPage),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class STLiveMember implements Serializable {
}
