/*
 * Holds the three views of a history row and makes the whole row report its taps, passing only the
 * row's adapter position to the listener.
 */
package com.fenvotro.whatsopen

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvotro.whatsopen.databinding.HistoryRowBinding

/**
 * One history_row. A tap reports onTap; a long tap reports onLongTap and is consumed.
 */
class MyViewHolder(view: View, private val listener: ViewHolderClickListener) :
        RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
    /**
     * Binds the row view that is already inflated rather than inflating a new one.
     */
    private val binding = HistoryRowBinding.bind(view)
    val number: TextView = binding.rowNumber
    val date: TextView = binding.rowDate
    val frameLayout: FrameLayout = binding.rowHistory

    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        listener.onTap(adapterPosition)
    }

    override fun onLongClick(v: View?): Boolean {
        listener.onLongTap(adapterPosition)
        // Returning true keeps the system from also delivering a click after the long tap.
        return true
    }
}
