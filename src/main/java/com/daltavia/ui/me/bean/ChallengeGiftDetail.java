/*
 * Details of a challenge gift (the gift a challenge asks for and its progress).
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class ChallengeGiftDetail implements Serializable {
    public String challenge_gift_type;
    public int count;
    public int target_count;
}
