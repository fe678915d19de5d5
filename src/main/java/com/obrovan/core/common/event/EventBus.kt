/*
 * The event bus of the live-room code under the name it imports: EventBusManager over greenrobot's bus.
 */
package com.obrovan.core.common.event

typealias EventBus = com.daltavia.event.EventBusManager
