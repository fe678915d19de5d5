/*
 * One of my greeting groups as the "me" screens list it: the group's name and, only when the group
 * is the checked one, its tag.
 */
package com.daltavia.ui.me.bean

data class MyCallBean(
    val name: String,
    val tag: String?
)
