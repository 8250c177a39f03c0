package storage

import android.database.Cursor

/**
 * Reads one row of a query. Kind 1 marks found[0] when the row names the BUILD_OVERLAYS
 * migration.
 */
class RowCallback(private val found: Array<Boolean>, private val kind: Int) {
    fun accept(row: Cursor) {
        if (row.getString(0) == "BUILD_OVERLAYS") found[0] = true
    }
}
