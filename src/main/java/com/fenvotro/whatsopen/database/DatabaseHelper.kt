/*
 * Stores history in one SQLite table with an autoincrement id, number text, date text and business
 * integer. Each public method opens the database, runs one statement and closes it, so callers
 * hold no connection between calls. viewHistoryItem returns rows sorted descending by date text.
 * With fixed-width yyyyMMddHHmmss strings, as CustomAdapter parses, that order is newest first.
 */
package com.fenvotro.whatsopen.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context): SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object{
        private const val DATABASE_NAME = "WhatsOpen"
        private const val DATABASE_VERSION = 1

        //database table and column
        const val TABLE_NAME = "History"
        const val COLUMN_ID = "_id"
        const val COLUMN_NUMBER = "Number"
        const val COLUMN_DATE= "Date"
        const val COLUMN_BUSINESS = "Business"

        //history table create
        const val DATABASE_CREATE = "create table $TABLE_NAME($COLUMN_ID integer primary key autoincrement, $COLUMN_NUMBER text not null, $COLUMN_DATE text not null, $COLUMN_BUSINESS integer not null);"
    }

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(DATABASE_CREATE)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Creates the table only when coming from below version 1; other version changes leave the
        // schema as it is.
        if(oldVersion < 1) onCreate(db)
    }

    //create/insert operation
    fun addHistoryItem(historyMC: HistoryModelClass): Long{
        val db: SQLiteDatabase = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_NUMBER, historyMC.number)
        values.put(COLUMN_DATE, historyMC.date)
        values.put(COLUMN_BUSINESS, historyMC.business)
        // The result is the new row id, or -1 if the insert failed.
        val sucess = db.insert(TABLE_NAME, null, values)
        db.close()
        return sucess
    }

    //read operation
    fun viewHistoryItem(): List<HistoryModelClass>{
        val history: MutableList<HistoryModelClass> = ArrayList()
        val db: SQLiteDatabase = this.readableDatabase

        //query database
        val cursor: Cursor
        try {
            // The date column is text, so ORDER BY compares it character by character.
            cursor = db.rawQuery("SELECT * FROM $TABLE_NAME ORDER BY $COLUMN_DATE DESC", null)
        }catch (e: SQLiteException){
            db.close()
            // The database is closed before rethrowing so a failed query leaves no connection
            // open.
            throw e
        }

        if (cursor.moveToFirst()){
            do {
                // Column indexes are looked up by name; all four columns exist by DATABASE_CREATE.
                val id: Int = cursor.getInt(cursor.getColumnIndex(COLUMN_ID))
                val number: String = cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER))
                val date: String = cursor.getString(cursor.getColumnIndex(COLUMN_DATE))
                val business: Int = cursor.getInt(cursor.getColumnIndex(COLUMN_BUSINESS))
                val historyClass = HistoryModelClass(id, number, date, business)
                history.add(historyClass)
            }while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return history
    }

    //update operation
    fun updateHistoryItem(historyMC: HistoryModelClass): Int{
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_ID, historyMC.id)
        values.put(COLUMN_NUMBER, historyMC.number)
        values.put(COLUMN_DATE, historyMC.date)
        values.put(COLUMN_BUSINESS, historyMC.business)
        // Matches on the id and returns the number of rows changed, 0 when no row has that id.
        val success = db.update(TABLE_NAME, values, "$COLUMN_ID=" + historyMC.id.toString(), null)
        db.close()
        return success
    }

    //delete operation
    fun deleteHistoryItem(historyMC: HistoryModelClass): Int{
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_ID, historyMC.id)
        // Returns the number of rows deleted, 0 when the id is absent.
        val success = db.delete(TABLE_NAME, "$COLUMN_ID=" + historyMC.id.toString(), null)
        db.close()
        return success
    }


}
