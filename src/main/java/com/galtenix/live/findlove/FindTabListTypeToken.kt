/*
 * Supplies the ArrayList<FindTabBean> type that onViewStateRestored passes to JsonUtils.fromJson.
 */
package com.galtenix.live.findlove

import com.daltavia.ui.home.bean.FindTabBean
import j8.s

class FindTabListTypeToken:s<java.util.ArrayList<FindTabBean>>()
