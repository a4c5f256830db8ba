/*
 * Checks the typed number, stores it with a timestamp and the business flag in the history, then
 * starts a view intent on the chat link. The switch is read on every tap, so a change in the
 * settings applies at once.
 */
package com.fenvotro.whatsopen.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.fenvotro.whatsopen.R
import com.fenvotro.whatsopen.database.DatabaseHelper
import com.fenvotro.whatsopen.database.HistoryModelClass
import com.fenvotro.whatsopen.databinding.FragmentOpenChatBinding
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Open chat tab. The button stores the number in the history and opens its chat, in WhatsApp
 * Business when the settings switch `business` is on.
 */
class OpenChatFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOpenChatBinding.inflate(inflater, container, false)

        binding.button.setOnClickListener { openChat(binding) }

        return binding.root
    }

    private fun openChat(binding: FragmentOpenChatBinding) {
        // " 15550100 " becomes 15550100, and blanks alone give an empty number.
        val number = binding.editTextPhone.text.toString().trim()
        if (number.isEmpty()) {
            binding.outlinedTextPhone.error = getString(R.string.error_phone)
            return
        }
        binding.outlinedTextPhone.error = null

        val business = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("business", false)
        // The form CustomAdapter's date formatter reads.
        val date = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Calendar.getInstance().time)
        // The row is stored before the chat starts, so the number is kept whatever the intent
        // does; the id 0 is a placeholder, since the database assigns the ids.
        DatabaseHelper(requireContext()).addHistoryItem(HistoryModelClass(0, number, date, if (business) 1 else 0))

        // Spaces become plus signs: hello there gives hello+there.
        val message = URLEncoder.encode(binding.editTextMessage.text.toString(), "UTF-8")
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=$number&text=$message"))
        // Otherwise any handler of the link may open it.
        if (business) sendIntent.setPackage("com.whatsapp.w4b")

        startActivity(sendIntent)
    }
}
