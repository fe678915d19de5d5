/*
 * Server answer of GET v3/relations/someone_total (getLikedMeCounts),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class RequestLikedMeCounts implements Serializable {
}
