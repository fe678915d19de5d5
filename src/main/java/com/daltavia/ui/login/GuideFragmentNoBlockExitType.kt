/*
 * GuideFragmentInjection calls getType() on this when it looks up no_block_exit.
 */
package com.daltavia.ui.login

import j8.s

class GuideFragmentNoBlockExitType : s<Boolean>()
