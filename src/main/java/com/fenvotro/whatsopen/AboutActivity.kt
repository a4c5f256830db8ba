/*
 * Shows the app name followed by the version as the screen title, and its button asks the system
 * to view a store search for the maker's other apps.
 */
package com.fenvotro.whatsopen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvotro.whatsopen.databinding.ActivityAboutBinding

/**
 * The app's name and version in the title bar, and a button to the maker's other apps in the store.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME

        binding.otherApps.setOnClickListener {
            // Only an intent is sent; an installed app that handles the store scheme opens the
            // search.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Fenvotro")))
        }
    }
}
