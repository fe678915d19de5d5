/*
 * Server answer of GET v3/relations/bosom_friends_crystal_box_detail (getCrystalBoxDetail),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class CrystalBoxResult implements Serializable {
    public CrystalBoxBean crystal_box;
}
