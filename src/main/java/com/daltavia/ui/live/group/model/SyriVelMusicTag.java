/*
 * Server answer of GET v3/small_teams/music_station/category (getMusicStationCategories), GET v3/small_teams/music_station/sheets (getMusicStationSheets),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class SyriVelMusicTag implements Serializable {
}
