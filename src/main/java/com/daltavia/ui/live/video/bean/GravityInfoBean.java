/*
 * Server answer of GET v3/gravity/get_nobles (getGravityNobles),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class GravityInfoBean implements Serializable {
}
