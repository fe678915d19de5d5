/*
 * The private small team a member enters from a conversation: the conversation id is sent along
 * when the team room is fetched (LiveGroupManager.fetchSyriVelRoom).
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class PrivateSyriVel implements Serializable {
    public String conversationId;
}
