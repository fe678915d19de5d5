/*
 * Server answer of GET v3/members/info_ext (getMemberInfoExt),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class MemberInfoExt implements Serializable {
}
