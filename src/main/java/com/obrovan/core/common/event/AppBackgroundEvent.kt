/*
 * Posted when the app's last resumed activity pauses and the app goes to the background.
 */
package com.obrovan.core.common.event

class AppBackgroundEvent
