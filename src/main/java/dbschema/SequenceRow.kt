package dbschema

/**
 * One row of PRAGMA foreign_key_list: the foreign key's id, the column's position in it, and the
 * local and referenced column. Rows sort by id, then by seq.
 */
data class SequenceRow(val id: Int, val seq: Int, val from: String, val to: String) : Comparable<SequenceRow> {
    override fun compareTo(other: SequenceRow): Int {
        val byId = id - other.id
        return if (byId == 0) seq - other.seq else byId
    }
}
