/*
 * Supplies the ArrayList<FindTabBean> type that onViewStateRestored passes to JsonUtils.fromJson.
 */
package com.galtenix.live.findlove

import com.daltavia.ui.home.bean.FindTabBean
import com.google.gson.reflect.TypeToken

class FindTabListTypeToken : TypeToken<java.util.ArrayList<FindTabBean>>()
