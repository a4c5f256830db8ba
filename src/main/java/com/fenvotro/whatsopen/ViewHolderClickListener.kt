/*
 * Positions come from adapterPosition and can be -1 for a row that is being removed.
 */
package com.fenvotro.whatsopen

/**
 * Receives the taps and long taps on a history row, by adapter position.
 */
interface ViewHolderClickListener {
    fun onTap(position: Int)
    fun onLongTap(position: Int)
}
