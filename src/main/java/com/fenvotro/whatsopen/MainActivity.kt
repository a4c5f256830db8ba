/*
 * Builds the main screen from its binding, makes the toolbar the action bar and links the tab
 * strip to a pager whose pages come from SectionsPagerAdapter.
 */
package com.fenvotro.whatsopen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenvotro.whatsopen.databinding.ActivityMainBinding
import com.fenvotro.whatsopen.ui.SectionsPagerAdapter

/**
 * The start: a toolbar and the two tabs, open chat and history.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.viewPager.adapter = SectionsPagerAdapter(this, supportFragmentManager)
        // The tab labels are taken from the adapter's page titles, and a tap on a tab or a swipe
        // of the pager keeps the two in step.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
