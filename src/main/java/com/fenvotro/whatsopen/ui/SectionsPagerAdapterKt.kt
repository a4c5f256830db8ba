@file:JvmName("SectionsPagerAdapterKt")

package com.fenvotro.whatsopen.ui

import com.fenvotro.whatsopen.R

/**
 * Order matches getItem positions: index 0 is open chat, 1 is history.
 */
internal val TAB_TITLES = arrayOf(
        R.string.open_chat,
        R.string.history
)
