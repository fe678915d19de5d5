/*
 * Server answer of GET v3/brand/rank (getGravitationRank),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class GravitationRankBean implements Serializable {
}
