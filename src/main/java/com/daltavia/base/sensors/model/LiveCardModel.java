/*
 * Properties of one "live_card" tracking event (a room list card shown or tapped): the card's
 * member, matchmaker, city, age, room, recommendation and experiment ids, label and status.
 */
package com.daltavia.base.sensors.model;

/**
 * Mutable holder of one live_card event's properties. Each setter stores its argument unchanged in
 * the field of the same name and checks nothing. The fields are public as well, so they can also
 * be read or written directly. String fields stay null until set.
 */
public class LiveCardModel {
    public String live_card_operation_type;
    public String live_card_user_id;
    public String live_card_cupid_id;
    public String live_card_city;
    public String live_card_live_type;
    public String card_user_live_id;
    public String live_card_user_age;
    public String live_card_noncestr;
    public String live_card_recomid;
    public String heterosexual_guest_id;
    public String live_card_exp_id;
    public String lable_type;
    /**
     * The only boolean property: it cannot be null and reads false until set_with_distiance sets
     * it.
     */
    public boolean is_with_distiance;
    public String live_card_status;
    public String live_type;
    public String recom_id;
    public String trace_id;
    public String recommend_type;

    public void setLive_card_operation_type(String v) { live_card_operation_type = v; }
    public void setLive_card_user_id(String v) { live_card_user_id = v; }
    public void setLive_card_cupid_id(String v) { live_card_cupid_id = v; }
    public void setLive_card_city(String v) { live_card_city = v; }
    public void setLive_card_live_type(String v) { live_card_live_type = v; }
    public void setCard_user_live_id(String v) { card_user_live_id = v; }
    public void setLive_card_user_age(String v) { live_card_user_age = v; }
    public void setLive_card_noncestr(String v) { live_card_noncestr = v; }
    public void setLive_card_recomid(String v) { live_card_recomid = v; }
    public void setHeterosexual_guest_id(String v) { heterosexual_guest_id = v; }
    public void setLive_card_exp_id(String v) { live_card_exp_id = v; }
    public void setLable_type(String v) { lable_type = v; }
    /**
     * Unlike the other setters, this name drops the leading "is" of the field it writes.
     */
    public void set_with_distiance(boolean v) { is_with_distiance = v; }
    public void setLive_card_status(String v) { live_card_status = v; }
    public void setLive_type(String v) { live_type = v; }
    public void setRecom_id(String v) { recom_id = v; }
    public void setTrace_id(String v) { trace_id = v; }
    /**
     * There are no getters, so reads go through the public fields.
     */
    public void setRecommend_type(String v) { recommend_type = v; }
}
