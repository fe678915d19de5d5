/*
 * The chat input's emoji panel: a grid of the emojis last loaded (EmojiCache), the GIF ones when
 * the panel shows custom emojis, the text ones otherwise, with the GIFs the member collected first.
 * Tapping a text emoji puts its token into the bound text field; tapping a GIF tells the listener.
 */
package com.obrovan.core.uikit.emoji.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.emoji.bean.EmojiCustom
import emoji.EmojiCache

class UiKitEmojiView(context: Context, private val isCustomEmoji: Boolean, val scene: Scene) : RecyclerView(context) {

    /** Where the panel is shown. */
    enum class Scene { MESSAGE_INPUT }

    /** Hears a GIF emoji picked (its url). */
    interface EmojiListener {
        fun clickEmojiGif(url: String?)
    }

    private var listener: EmojiListener? = null
    private var editText: EditText? = null
    private val collected = ArrayList<EmojiCustom>()

    private fun items(): List<EmojiCustom> =
        collected + EmojiCache.getEmojis().filter { it.gif.isNullOrEmpty() != isCustomEmoji }

    init {
        layoutManager = GridLayoutManager(context, 7)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount(): Int = items().size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val emoji = items()[position]
                (holder.itemView as TextView).text = emoji.key
                holder.itemView.setOnClickListener { pick(emoji) }
            }
        }
    }

    private fun pick(emoji: EmojiCustom) {
        if (!emoji.gif.isNullOrEmpty()) {
            listener?.clickEmojiGif(emoji.gif)
        } else {
            editText?.text?.insert(editText?.selectionStart?.coerceAtLeast(0) ?: 0, emoji.key.orEmpty())
        }
    }

    fun setListener(listener: EmojiListener?) {
        this.listener = listener
    }

    fun setUpWithEditText(editText: EditText?) {
        this.editText = editText
    }

    /** Puts a GIF the member collected at the front of the panel. */
    fun addEmojiCollection(url: String?) {
        if (url.isNullOrEmpty() || collected.any { it.gif == url }) return
        collected.add(0, EmojiCustom(url, url))
        adapter?.notifyDataSetChanged()
    }
}
