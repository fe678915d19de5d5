/*
 * Server answer of GET v3/members/mine_icon (getMineIcons),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MineIcon implements Serializable {
    /** The reward icon shown beside real-name verification. */
    public String zhima_icon;
}
