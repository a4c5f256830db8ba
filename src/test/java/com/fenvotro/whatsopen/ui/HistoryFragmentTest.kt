/*
 * Drives the History tab of a real main screen under Robolectric: rows are stored first, then the
 * activity is built and moved to page 1, and the list, the empty label and the selection bar are
 * read back. The helpers share controller, activity and list, which openHistory sets, so every
 * test calls it first. Each action is followed by idle, so queued main-looper work has run before
 * the checks.
 */
package com.fenvotro.whatsopen.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenvotro.whatsopen.MainActivity
import com.fenvotro.whatsopen.R
import com.fenvotro.whatsopen.database.DatabaseHelper
import com.fenvotro.whatsopen.database.HistoryModelClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    /**
     * Each test counts on an empty history at its start, as the first test's empty label shows.
     */
    private val database = DatabaseHelper(RuntimeEnvironment.getApplication())
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    /** The bar is kept in a companion, which outlives the previous test's activity. */
    @Before
    fun forgetTheLastBar() {
        HistoryFragment.actionMode = null
    }

    /** Stores the numbers, each one day newer than the one before, and opens the History tab. */
    private fun openHistory(vararg numbers: String) {
        // Day index i gives day 10 + i of January at noon this year, so with 111, 222 and 333 the
        // list shows 333 in row 0 and 111 in row 2.
        numbers.forEachIndexed { day, number -> database.addHistoryItem(HistoryModelClass(0, number, "${year}01${10 + day}120000", 0)) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        list = activity.findViewById(R.id.recycler_view)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    private fun shown() = (0 until list.childCount).map { text(list.getChildAt(it), R.id.row_number) }
    private fun emptyLabel() = activity.findViewById<View>(R.id.history_empty).visibility
    private fun barTitle() = HistoryFragment.actionMode?.title?.toString()
    private fun bar(id: Int) { HistoryFragment.actionMode!!.menu.performIdentifierAction(id, 0); idle() }
    private fun tap(position: Int) { row(position).performClick(); idle() }

    @Test
    fun listsTheRowsNewestFirstAndReloadsOnResume() {
        openHistory()
        assertEquals(View.VISIBLE, emptyLabel())

        // One row from an older year and one from this year with the business flag; they appear
        // only after the pause and resume below reload the list.
        database.addHistoryItem(HistoryModelClass(0, "111", "20200105103000", 0))
        database.addHistoryItem(HistoryModelClass(0, "222", "${year}0302091500", 1))
        controller.pause().resume()
        idle()

        assertEquals(listOf("222", "111"), shown())
        // A row from this year shows the month name, day and time; an older one shows
        // day/month/two-digit year and time.
        assertEquals(listOf("March 2, 09:15", "05/01/20, 10:30"), (0..1).map { text(row(it), R.id.row_date) })
        assertEquals(View.GONE, emptyLabel())
    }

    @Test
    fun aTapReopensTheChat() {
        openHistory("111", "222")
        // Row 1 holds 111, the older number, and with no message stored the link's text is empty.
        tap(1)

        assertEquals("https://api.whatsapp.com/send?phone=111&text=", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aLongTapStartsTheSelectionAndTapsToggleRows() {
        openHistory("111", "222", "333")
        // The long tap is consumed, as performLongClick reports, and the first selected row takes
        // the selection colour.
        assertTrue(row(0).performLongClick())
        idle()
        assertEquals("1", barTitle())
        assertEquals(ContextCompat.getColor(activity, R.color.colorSelectedItems), (row(0).background as ColorDrawable).color)

        tap(1)
        assertEquals("2", barTitle())
        tap(0)
        tap(1)
        // Deselecting the last row closes the bar, and taps made while selecting never open a
        // chat.
        assertNull(HistoryFragment.actionMode)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The menu's select all starts the bar with every row; the bar's own select all, after one
        // row is dropped, selects all again rather than toggling.
        shadowOf(activity).clickMenuItem(R.id.action_select_all)
        assertEquals("3", barTitle())
        tap(2)
        bar(R.id.action_select_all)
        assertEquals("3", barTitle())
    }

    @Test
    fun deleteRemovesTheSelectedRows() {
        openHistory("111", "222", "333")
        row(0).performLongClick()
        // Rows 0 and 2 hold 333 and 111, so only 222 stays.
        tap(2)
        bar(R.id.action_delete)

        assertEquals(listOf("222"), database.viewHistoryItem().map { it.number })
        assertEquals(listOf("222"), shown())
        assertEquals(activity.getString(R.string.record_deleted), ShadowToast.getTextOfLatestToast())
        assertNull(HistoryFragment.actionMode)
        assertEquals(View.GONE, emptyLabel())

        // Deleting the last row brings the empty label back.
        row(0).performLongClick()
        bar(R.id.action_delete)
        assertEquals(View.VISIBLE, emptyLabel())
    }

    @Test
    fun copyPutsTheSelectedNumbersOnTheClipboard() {
        openHistory("111", "222")
        row(1).performLongClick()
        // Row 1 (111) is chosen before row 0 (222); each number in the clip ends with a semicolon
        // and a line break.
        tap(0)
        bar(R.id.action_copy)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("111;\n222;\n", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.record_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareStartsAChooserAndKeepsTheSelectionOnReturn() {
        openHistory("111", "222")
        row(0).performLongClick()
        bar(R.id.action_share)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("222;\n", send.getStringExtra(Intent.EXTRA_TEXT))

        // Coming back from the chooser reloads the list yet keeps the selection, so delete still
        // removes 222.
        controller.pause().resume()
        idle()
        bar(R.id.action_delete)
        assertEquals(listOf("111"), database.viewHistoryItem().map { it.number })
    }

    @Test
    fun deleteAllLeavesNoRowNoBarAndTheEmptyLabel() {
        openHistory("111", "222")
        // Delete all comes from the activity's menu and needs no selection.
        shadowOf(activity).clickMenuItem(R.id.action_delete_all)
        idle()

        assertTrue(database.viewHistoryItem().isEmpty())
        assertEquals(0, list.adapter!!.itemCount)
        assertNull(HistoryFragment.actionMode)
        assertEquals(View.VISIBLE, emptyLabel())
    }
}
