/*
 * Holds one tab's name, its icons for both states, its fragment and a disabled flag.
 */
package tab.config

import androidx.fragment.app.Fragment

data class PageConfig(val name:String,val icon:Int,val iconSelected:Int,val fragment:Fragment,val isDisable:Boolean=false)
