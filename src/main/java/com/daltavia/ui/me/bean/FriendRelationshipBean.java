/*
 * Server answer of POST /v3/relations/bosom_friends_check_multi (checkBosomFriendsMulti),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class FriendRelationshipBean implements Serializable {
    /** Relation kind, one of RelationCategory's codes. */
    public int category;
    public int friend_level;
    /** True when the relation has reached the high friend level (its line image differs). */
    public Boolean is_high_friend_level;

    /** The relation kinds and the codes the server sends for them. */
    public enum RelationCategory {
        CP(1), CONFIDANT(2), BROTHER(3), BESTIE(4);

        public final int category;

        RelationCategory(int category) {
            this.category = category;
        }
    }
}
