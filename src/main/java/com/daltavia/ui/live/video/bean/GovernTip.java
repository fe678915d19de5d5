/*
 * Server answer of GET v3/cupids/govern_tip (getGovernTip),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class GovernTip implements Serializable {
    /** True when the member is to see the govern notice now. */
    public boolean tip;
    /** The notice text. */
    public String content;
}
