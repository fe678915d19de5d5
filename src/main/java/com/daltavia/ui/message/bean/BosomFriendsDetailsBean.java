/*
 * Server answer of GET v3/relations/bosom_friends_details (getBosomFriendsDetails),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class BosomFriendsDetailsBean implements Serializable {
    /** Intimacy score and the level it gives. */
    public int score;
    public int level;
    /** 1 for a bosom friend; the hint card then shows the seven-day intimacy score. */
    public int bosom_friend_type_id;
    public int seven_day_score;
}
