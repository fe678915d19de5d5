/*
 * Server answer of GET v3/small_teams/ktv/singed_before_list (getKtvSungBeforeList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class KtvSungSongs implements Serializable {
}
