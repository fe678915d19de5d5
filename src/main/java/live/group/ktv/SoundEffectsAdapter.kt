/*
 * The KTV panel's reverb presets in a row: the chosen one is marked, a tap chooses it and tells the
 * listener; select marks one from code without telling.
 */
package live.group.ktv

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.live.group.model.GroupSoundEffects
import me.daltavia.R

/**
 * Each row is a bare TextView whose selected state is computed from one shared field at bind time,
 * so changing the mark means rebinding rows rather than touching views directly.
 */
class SoundEffectsAdapter(
    private val context: Context,
    private val list: MutableList<GroupSoundEffects>,
    private val listener: SoundEffectListener?
) : RecyclerView.Adapter<SoundEffectsAdapter.Holder>() {

    interface SoundEffectListener {
        fun onClickItem(soundEffect: GroupSoundEffects)
    }

    /**
     * AUDIO_REVERB_OFF is marked until select runs; if the list lacks it, no row is marked.
     */
    private var selected = GroupSoundEffects.AUDIO_REVERB_OFF

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun select(soundEffect: GroupSoundEffects) {
        selected = soundEffect
        /**
         * Rebinding every row lets the previously marked row lose its mark as the new one gains
         * it.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_group_sound_effect, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val effect = list[position]
        holder.text.text = effect.value
        holder.text.isSelected = effect == selected
        holder.text.setOnClickListener {
            // select runs before the listener, so the listener sees the new preset already marked.
            select(effect)
            listener?.onClickItem(effect)
        }
    }

    override fun getItemCount(): Int = list.size
}
