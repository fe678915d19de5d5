/*
 * Server answer of GET v3/small_teams/ktv/singed_before_list (getKtvSungBeforeList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class KtvSungSongs implements Serializable {
}
