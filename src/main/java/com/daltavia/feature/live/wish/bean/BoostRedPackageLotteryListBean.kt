/*
 * The lottery details of a boost red pack from GET v3/gifts/boost_redpackage/details, read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.wish.bean

import java.io.Serializable

class BoostRedPackageLotteryListBean : Serializable
