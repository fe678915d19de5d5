/*
 * The paid single-group settings in the answer of GET v3/single_team/info (payfee_single_cfg):
 * whether it is open, the mic discount and the roses a mic costs.
 */
package com.daltavia.feature.live.singleteam.repo.bean;

import java.io.Serializable;

public class SingleTeamFeeSingleGroupBean implements Serializable {
    private int open;
    private int mic_discount;
    private int mic_rose_count;

    public int getOpen() { return open; }

    public void setOpen(int open) { this.open = open; }

    public int getMic_discount() { return mic_discount; }

    public void setMic_discount(int mic_discount) { this.mic_discount = mic_discount; }

    public int getMic_rose_count() { return mic_rose_count; }

    public void setMic_rose_count(int mic_rose_count) { this.mic_rose_count = mic_rose_count; }
}
