/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class FriendRelationIdsBean implements Serializable {
    /** Member pairs to check, each "memberId,otherMemberId". */
    public java.util.List<String> ids;
}
