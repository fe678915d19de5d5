/*
 * Posted on the event bus when the main screen resumes.
 */
package com.daltavia.ui.home.bean

class EventMainResume
