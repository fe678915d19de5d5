/*
 * The KTV logger (KtvLog) under the name the KTV page's collectors use.
 */
package com.daltavia.feature.live.familyroom.ktv

typealias LogUtils = KtvLog
