/*
 * The home tab's square page (广场): the same page as the vest tab's moments page, which hosts the
 * recommended and the friends' moments lists under a tab row (initFragment, refreshData and
 * getCurrentSensorTitle as the home tab calls them).
 */
package com.daltavia.ui.home

import com.galtenix.live.QianYuVestMomentParentFragment

typealias MomentParentFragment = QianYuVestMomentParentFragment
