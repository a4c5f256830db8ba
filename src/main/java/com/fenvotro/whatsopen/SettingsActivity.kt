/*
 * Places a preference fragment in the settings container; its values are saved to the default
 * shared preferences, where the open chat tab reads the business switch.
 */
package com.fenvotro.whatsopen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import com.fenvotro.whatsopen.databinding.ActivitySettingsBinding

/**
 * The preferences of res/xml/root_preferences: the `business` switch and the About entry.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the fragment itself, so replacing only on
        // first creation keeps the restored one instead of swapping in a fresh fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()
        }
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
        }
    }
}
