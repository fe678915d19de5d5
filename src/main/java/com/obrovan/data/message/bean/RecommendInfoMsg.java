/*
 * Server answer of GET v3/conversation/recommend/info (getRecommendInfo),
 * read from JSON by the Gson converter.
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class RecommendInfoMsg implements Serializable {
}
