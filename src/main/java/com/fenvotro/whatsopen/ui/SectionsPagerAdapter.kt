package com.fenvotro.whatsopen.ui

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fenvotro.whatsopen.R

/**
 * Order matches getItem positions: index 0 is open chat, 1 is history.
 */
internal val TAB_TITLES = arrayOf(
        R.string.open_chat,
        R.string.history
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

    /**
     * Any position other than 0 or 1 falls back to the open-chat page.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when (position) {
            0 -> OpenChatFragment()
            1 -> HistoryFragment()
            else ->  OpenChatFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexed directly, so a position of 2 or more throws.
        return context.resources.getString(TAB_TITLES[position])
    }

    /**
     * Must equal TAB_TITLES.size, or getPageTitle goes out of bounds.
     */
    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
