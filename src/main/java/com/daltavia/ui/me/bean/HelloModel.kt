/*
 * The member's greeting (hello_content), under the name the greeting editor imports.
 */
package com.daltavia.ui.me.bean

typealias HelloModel = V2Member.Hello
