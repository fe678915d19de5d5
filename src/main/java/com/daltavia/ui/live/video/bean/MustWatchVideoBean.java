/*
 * Server answer of GET v3/cupids/get_cash_request_video (getMustWatchVideo),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class MustWatchVideoBean implements Serializable {
}
