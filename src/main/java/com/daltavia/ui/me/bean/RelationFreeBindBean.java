/*
 * Server answer of GET v3/relations/bosom_friends_active_pop (getBosomFriendActivePop),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class RelationFreeBindBean implements Serializable {
}
