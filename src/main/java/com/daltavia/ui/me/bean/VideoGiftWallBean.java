/*
 * Server answer of GET /v3/active/gift_wall (getVideoGiftWall),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class VideoGiftWallBean implements Serializable {
}
