/*
 * Holds one history row: its id, number, date text and business integer.
 */
package com.fenvotro.whatsopen.database

class HistoryModelClass(var id: Int, number: String, date: String, business: Int) {
    var number: String
    val date: String
    val business: Int

    init {
        this.number = number
        this.date = date
        this.business = business
    }
}
