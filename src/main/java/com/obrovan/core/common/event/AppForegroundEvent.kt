/*
 * Posted when an activity resumes while the app was in the background.
 */
package com.obrovan.core.common.event

class AppForegroundEvent
