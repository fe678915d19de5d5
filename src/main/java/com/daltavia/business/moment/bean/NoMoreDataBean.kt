/*
 * Footer row data of a moment list: the text that replaces the layout's own "no more" text.
 */
package com.daltavia.business.moment.bean

class NoMoreDataBean(var text: String? = null)
