/*
 * The boost-gift list of GET v3/gifts/new_boost_gift_list, read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.wish.bean

import java.io.Serializable

class PelviRexListBean : Serializable
