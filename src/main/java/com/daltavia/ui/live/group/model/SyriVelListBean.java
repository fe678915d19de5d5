/*
 * Server answer of GET v3/small_teams/list_tabs (getSyriVelTabs),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class SyriVelListBean implements Serializable {
}
