/*
 * Server answer of POST v3/single_team/exit (exitSingleTeam),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class SingleTeamStatus implements Serializable {
}
