/*
 * Server answer of POST v2/products/score_get_rose.json (getScoreRoseReward),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class HighPraiseRose implements Serializable {
}
