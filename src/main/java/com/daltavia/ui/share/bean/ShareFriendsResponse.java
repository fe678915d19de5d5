/*
 * Server answer of GET v3/invite_codes/share_config (getInviteShareConfig),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.share.bean;

import java.io.Serializable;

public class ShareFriendsResponse implements Serializable {
}
