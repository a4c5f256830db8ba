/*
 * Runs history rows through add, read, update and delete, checking the values and the counts each
 * call returns.
 */
package com.fenvotro.whatsopen.database

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {

    @Test
    fun addsViewsUpdatesAndDeletesRows() {
        val database = DatabaseHelper(RuntimeEnvironment.getApplication())
        val id = database.addHistoryItem(HistoryModelClass(0, "111", "20240101120000", 1)).toInt()
        database.addHistoryItem(HistoryModelClass(0, "222", "20230101120000", 0))

        val first = database.viewHistoryItem().first()
        // Every stored field comes back, and the id is the one addHistoryItem returned, not the 0
        // passed in.
        assertEquals(listOf(id, "111", "20240101120000", 1), listOf(first.id, first.number, first.date, first.business))

        first.number = "333"
        assertEquals(1, database.updateHistoryItem(first))
        assertEquals(listOf("333", "222"), database.viewHistoryItem().map { it.number })

        // Delete and update report the rows they touched: 1 at first, 0 once the row is gone, and
        // that late update adds nothing back.
        assertEquals(1, database.deleteHistoryItem(first))
        assertEquals(0, database.deleteHistoryItem(first))
        assertEquals(listOf("222"), database.viewHistoryItem().map { it.number })
        assertEquals(0, database.updateHistoryItem(first))
    }
}
