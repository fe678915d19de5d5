/*
 * Server answer of GET v2/cupid_missions/pass (getPassedCupidMissions), GET v2/cupid_missions (getCupidMissions), GET v2/cupids/checking (getCupidCheckingList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class ApplyModel implements Serializable {
}
