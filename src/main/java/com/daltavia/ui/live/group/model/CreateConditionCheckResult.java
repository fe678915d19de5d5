/*
 * Server answer of GET v3/small_teams/check (checkSyriVelCreateCondition), GET v3/small_teams/check (checkSyriVelCreateCondition),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class CreateConditionCheckResult implements Serializable {
}
