/*
 * Starts the main screen under Robolectric and checks that it is resumed, shows the two tab labels
 * in order and opens on the first page.
 */
package com.fenvotro.whatsopen

import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsWithBothTabsAndTheOpenChatPageFirst() {
        // setup runs the activity through creation up to resumed, so the pager and the tabs are
        // laid out.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        assertEquals(listOf("Open chat", "History"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}
