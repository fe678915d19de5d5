/*
 * Server answer of POST v3/small_teams/recommend_list/top_hot (getSyriVelTopHotRecommend),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class SyriVelHotRecommend implements Serializable {
}
