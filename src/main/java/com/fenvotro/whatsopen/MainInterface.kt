/*
 * A single callback through which an implementer receives one count.
 */
package com.fenvotro.whatsopen

/**
 * Told by CustomAdapter how many rows are selected after each change of the selection.
 */
interface MainInterface {
    fun mainInterface(size: Int)
}
