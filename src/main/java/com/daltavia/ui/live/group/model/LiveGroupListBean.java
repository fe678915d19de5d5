/*
 * Server answer of GET v3/masked_ball/frame_list (getMaskedBallFrames),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class LiveGroupListBean implements Serializable {
}
