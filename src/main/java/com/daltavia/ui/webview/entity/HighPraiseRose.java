/*
 * Server answer of POST v2/products/score_get_rose.json (getScoreRoseReward),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class HighPraiseRose implements Serializable {
}
