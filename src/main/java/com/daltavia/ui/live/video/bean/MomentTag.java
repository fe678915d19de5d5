/*
 * Server answer of GET v3/moments/tag (getMomentTags),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class MomentTag implements Serializable {
}
