/*
 * Bosom-friend binding info a gift carries (binding_info): the pair's relation and its state.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class BosomBindInfoBean implements Serializable {
    public String relation;
    public int status;
}
