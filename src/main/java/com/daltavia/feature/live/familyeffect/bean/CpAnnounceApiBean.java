/*
 * Server answer of GET v3/relations/cp_announce_effect (getCpAnnounceEffects),
 * read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.familyeffect.bean;

import java.io.Serializable;

public class CpAnnounceApiBean implements Serializable {
    /** Kind of announcement message. */
    public String msgType;
    /** The gift that set the announcement off: sender (member), receiver (target), gift, uniq_id. */
    public com.daltavia.ui.gift.bean.GiftConsumeRecord giftConsumeRecord;
    /** Look of the floating banner. */
    public FloatingInfo floating_info;
    /** The room the banner leads into. */
    public RoomInfo room_info;
}
