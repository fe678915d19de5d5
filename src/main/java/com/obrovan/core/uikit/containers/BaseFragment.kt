/*
 * Base of the uikit container pages. keepView is true for a page that inflates its binding once
 * and hands the same root back on every later onCreateView.
 */
package com.obrovan.core.uikit.containers

import androidx.fragment.app.Fragment

open class BaseFragment(val keepView: Boolean = false) : Fragment()
