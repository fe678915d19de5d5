/*
 * Server answer of GET v3/camera/songs/detail (MomentApi.getSongDetail), a moment's song,
 * read from JSON by the Gson converter.
 */
package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;

public class Song implements Serializable {
}
