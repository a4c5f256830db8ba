/*
 * Fills the two fields of the open chat tab and taps its button, then checks the recorded intent,
 * the stored history row and the field's error. JUnit makes a new test object for every test, so
 * each test gets its own activity, built in the fields.
 */
package com.fenvotro.whatsopen.ui

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvotro.whatsopen.MainActivity
import com.fenvotro.whatsopen.R
import com.fenvotro.whatsopen.database.DatabaseHelper
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenChatFragmentTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    private fun tapOpen(number: String, message: String) {
        activity.findViewById<EditText>(R.id.editTextPhone).setText(number)
        activity.findViewById<EditText>(R.id.editTextMessage).setText(message)
        activity.findViewById<TextView>(R.id.button).performClick()
    }

    @Test
    fun opensTheChatLinkAndKeepsTheNumberInTheHistory() {
        // The blanks around the number are dropped and the space in the message is form-encoded as
        // a plus.
        tapOpen(" 15550100 ", "hello there")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://api.whatsapp.com/send?phone=15550100&text=hello+there", intent.dataString)
        // With the switch off the intent names no package.
        assertNull(intent.`package`)
        val row = DatabaseHelper(activity).viewHistoryItem().single()
        assertEquals("15550100", row.number)
        // The stored stamp is the fourteen-digit yyyyMMddHHmmss form.
        assertTrue(row.date.matches(Regex("\\d{14}")))
        assertEquals(0, row.business)

        // The History page is already built as the pager's neighbour; resuming reloads it with the
        // new number.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals("15550100", list.getChildAt(0).findViewById<TextView>(R.id.row_number).text)
    }

    @Test
    fun withTheBusinessSwitchOnOpensTheBusinessEdition() {
        // commit writes at once, so the tap below already reads the switch as on.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("business", true).commit()
        tapOpen("15550100", "")

        assertEquals("com.whatsapp.w4b", shadowOf(activity).nextStartedActivity.`package`)
        assertEquals(1, DatabaseHelper(activity).viewHistoryItem().single().business)
    }

    @Test
    fun anEmptyNumberShowsAnErrorAndOpensNothing() {
        // Blanks alone trim to an empty number, so nothing is stored and no intent is started.
        tapOpen("  ", "hello")

        assertEquals(activity.getString(R.string.error_phone), activity.findViewById<TextInputLayout>(R.id.outlinedTextPhone).error)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(DatabaseHelper(activity).viewHistoryItem().isEmpty())
    }
}
