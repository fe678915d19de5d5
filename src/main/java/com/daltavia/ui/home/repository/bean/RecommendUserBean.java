/*
 * Server answer of GET v3/video_rooms/search (searchVideoRooms), GET v3/members/list (getMemberList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.home.repository.bean;

import java.io.Serializable;

public class RecommendUserBean implements Serializable {
}
