/*
 * The route table's KTV page (/live/live_ktv): the family room's KTV page under the table's name.
 */
package com.daltavia.ui.live.business.ktv

import com.daltavia.feature.live.familyroom.ktv.FamilyKtvFragment

typealias LiveKtvFragment = FamilyKtvFragment
