/*
 * Server answer of GET v3/conversation/recommend/info (getRecommendInfo),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class RecommendInfoMsg implements Serializable {
}
