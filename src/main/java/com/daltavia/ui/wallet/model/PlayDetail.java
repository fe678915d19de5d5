/*
 * Server answer of GET v2/cupids/indicator (getCupidIndicator), GET v2/cupid_missions/detail (getCupidMissionDetail),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class PlayDetail implements Serializable {
}
