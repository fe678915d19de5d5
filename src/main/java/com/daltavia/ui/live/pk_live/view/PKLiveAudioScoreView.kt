/*
 * An audio variant of the PK score view: both constructors set the score colours to IntentStrategy
 * and the board height to 6 dp, converted to pixels.
 */
package com.daltavia.ui.live.pk_live.view

import android.content.Context
import android.util.AttributeSet
import density.DensityUtils

/**
 * pk分数控件
 */
class PKLiveAudioScoreView : PKLiveScoreView {

    constructor(context: Context) : super(context, null, 0,
        scoreColors = IntentStrategy,
        boardHeight = DensityUtils.dp2px(6f))

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0,
        scoreColors = IntentStrategy,
        boardHeight = DensityUtils.dp2px(6f))
}
