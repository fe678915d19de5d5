/*
 * Server answer of GET v3/video_room/love_room/get_live_member_price (getLiveMemberPrice),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class QueryCustomPriceResponse implements Serializable {
}
