/*
 * Forwards repeat clicks to repeatClickListener if set, raising counts below one to 1, so -3
 * becomes 1.
 */
package app.live.quadelio

import app.quadelio.GiftRepeatSource

fun GiftRepeatSource.RepeatClickLambda(count: Int, repeatTime: Long){
    repeatClickListener?.invoke(if(count<=0) 1 else count, repeatTime)
}
