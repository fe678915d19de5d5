/*
 * One boost gift's detail from GET v3/gifts/new_boost_gift_detail, read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.wish.bean

import java.io.Serializable

class PelviRexDetailBean : Serializable
