/*
 * The placeholder row of the nearby grid when the list is empty; it spans the whole row.
 */
package com.daltavia.ui.message.adapter.nearby

class EmptyItemBean
