/*
 * The challenge-gift type a live member carries, parsed from its JSON sign string (challeng_gift_sign_str).
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class ChallengeGiftType implements Serializable {
    public String challenge_gift_type;

    public String getChallenge_gift_type() { return challenge_gift_type == null ? "" : challenge_gift_type; }
}
