/*
 * EventBus event: show the H5 pop-up url over the 1v1 room whose partner is targetId.
 */
package com.daltavia.event

class EventOnlyChat1v1H5Alert(val targetId: String?, val url: String?)
