/*
 * The card-drawing game entry on a member's card in a live room, read from JSON by Gson: the H5
 * page it opens.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class CardGame implements Serializable {
    public String h5_direct;
}
