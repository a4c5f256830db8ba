/*
 * Follows the settings path from the main screen: the menu item starts the settings screen, a
 * click on the switch saves it to the default preferences, and the About entry starts the About
 * screen; a second test checks that screen's title and its store intent. Started activities are
 * only recorded, so each one is built by hand from the recorded intent.
 */
package com.fenvotro.whatsopen

import android.content.Intent
import android.widget.Button
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun settingsOpensFromTheHistoryMenuWithTheSwitchAndAbout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The settings item is reached from the History page, so the pager moves to page 1 first.
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        shadowOf(main).clickMenuItem(R.id.action_settings)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat
        fragment.findPreference<SwitchPreferenceCompat>("business")!!.performClick()
        // The default here is false, so true shows that the click both turned the switch on and
        // saved it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("business", false))

        fragment.findPreference<Preference>("about")!!.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheMakersApps() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("WhatsOpen " + BuildConfig.VERSION_NAME, about.title)

        about.findViewById<Button>(R.id.otherApps).performClick()
        val store = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://search?q=pub:Fenvotro", store.dataString)
    }
}
