/*
 * Server answer of POST v3/single_team/exit (exitSingleTeam),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class SingleTeamStatus implements Serializable {
}
