/*
 * The lottery details of a boost red pack from GET v3/gifts/boost_redpackage/details, read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.live.wish.bean

import java.io.Serializable

class BoostRedPackageLotteryListBean : Serializable
