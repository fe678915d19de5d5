/*
 * The relation to another member (reply of v3/relations) under the name the live-room code imports:
 * the same bean as the profile pages' RelationshipStatus.
 */
package com.obrovan.core.liveroom.repo.bean

typealias RelationshipStatusBean = com.daltavia.ui.me.bean.RelationshipStatus
