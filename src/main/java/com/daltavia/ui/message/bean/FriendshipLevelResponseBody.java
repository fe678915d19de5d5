/*
 * Server answer of GET v3/grow_up_v2/intimacy/setting (getIntimacySettings),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class FriendshipLevelResponseBody implements Serializable {
}
