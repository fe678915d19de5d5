/*
 * Builds a horizontal tab header on top of RadioGroup. Each `addItem` call appends an equal-width
 * RadioButton, and every item after the first gets a thin "|" divider TextView in front of it.
 * RadioGroup's own single-check behaviour keeps one tab selected, identified by the
 * caller-supplied id. `items` tracks only the buttons, so its indices follow the order of
 * `addItem` calls, while the group's child indices also count dividers.
 */
package com.daltavia.ui.live.video.widget.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import common.DensityUtils
import me.daltavia.R

class VideoInviteDialogHeader : RadioGroup {

    /**
     * Holds buttons only, never dividers.
     */
    private val items = ArrayList<RadioButton>()

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }

    /**
     * Uses the theme-aware overload on API 23 and above and the older call below it.
     */
    private fun getColor(colorId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.resources.getColor(colorId, context.theme)
        }
        return context.resources.getColor(colorId)
    }

    private fun getDrawable(resId: Int): Drawable {
        return context.resources.getDrawable(resId, context.theme)!!
    }

    fun addItem(id:Int, title: String){
        // A divider is added only when at least one button exists, so it always sits between two
        // items.
        if(items.size > 0){
            val divider = TextView(context)
            divider.setTextColor(getColor(R.color.invite_header_divider))
            // The divider is 0.3 dp wide and has no weight, so it keeps a fixed width while the
            // buttons share the rest.
            val mParams = LayoutParams(DensityUtils.dp2px(0.3), LayoutParams.MATCH_PARENT)
            divider.setGravity(Gravity.CENTER)
            divider.setLayoutParams(mParams)
            divider.setText("|")
            addView(divider)
        }

        val radioButton = RadioButton(context)
        // RadioGroup check and selection calls refer to this id, so each item needs a distinct
        // one.
        radioButton.id = id
        radioButton.text = title
        radioButton.background = getDrawable(R.drawable.invite_header_item_bg)
        // A transparent button drawable hides the radio circle, leaving only the background and
        // text as the tab.
        radioButton.setButtonDrawable(getDrawable(android.R.color.transparent))
        radioButton.gravity = Gravity.CENTER
        radioButton.setTextColor(getColor(R.color.invite_header_item_text))
        // Weight 1 on every button splits the remaining width equally; for example, three items
        // each take a third.
        radioButton.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f)
        addView(radioButton)
        items.add(radioButton)
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect this header.
     */
    fun getItems(): ArrayList<RadioButton> {
        return items
    }

    fun init(){
        orientation = HORIZONTAL
    }

}
