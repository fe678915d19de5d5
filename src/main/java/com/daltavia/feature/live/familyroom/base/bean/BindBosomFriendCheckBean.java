/*
 * Server answer of GET v3/relations/bosom_friends_check (checkBosomFriends),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.live.familyroom.base.bean;

import java.io.Serializable;

public class BindBosomFriendCheckBean implements Serializable {
}
