/*
 * The member saved a new list of interest tags (EditInterestTagsActivity); the profile editor
 * puts it into its member.
 */
package com.daltavia.ui.me.events

import com.daltavia.ui.me.bean.V2Member

class EventUpdateInterestTags(val list: List<V2Member.MemberTag>?)
