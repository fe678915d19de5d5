/*
 * Bosom-friend binding info a gift carries (binding_info): the pair's relation and its state.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class BosomBindInfoBean implements Serializable {
    public String relation;
    public int status;
    /** The relation kind and level the gift binds; is_upgrade 1 when it raises an existing bond. */
    public String bosom_friends_type_id;
    public int bosom_friends_level;
    public int is_upgrade;

    public boolean is_upgrade() {
        return is_upgrade == 1;
    }
}
