/*
 * The effect settings a gift carries (effect_cfg): full-screen animation and how long it plays.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class GiftEffectConfig implements Serializable {
    public String effect_url;
    public int duration;
    public boolean full_screen;
}
