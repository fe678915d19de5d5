/*
 * Server answer of GET v2/cupids/appraise (getCupidAppraiseList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class PupilAssessList implements Serializable {
}
