/*
 * GuideFragmentInjection calls getType() on this when it looks up no_block_exit.
 */
package com.daltavia.ui.login

import com.google.gson.reflect.TypeToken

class GuideFragmentNoBlockExitType : TypeToken<Boolean>()
