/*
 * Server answer of the member's extra personal info (getMineExtra),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MineExtraResponse implements Serializable {
    /** 1 when breaking up a sweetheart (CP) relation costs roses. */
    public int removeSweetheartIsPay;
}
