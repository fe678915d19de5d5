/*
 * Server answer of GET v3/single_team/info (getSingleTeamInfo), GET v3/single_team/list (getSingleTeamList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.live.singleteam.repo.bean;

import java.io.Serializable;

public class SingleTeamSingleTeamInfoBean implements Serializable {
}
