/*
 * Server answer of the member's extra personal info (getMineExtra),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MineExtraResponse implements Serializable {
    /** 1 when breaking up a sweetheart (CP) relation costs roses. */
    public int removeSweetheartIsPay;
}
