/*
 * One "splendid moment" video of a member, listed with the member's remarks (video_list).
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class SplendidMomentDataBean implements Serializable {
    public int video_id;
}
