package dbschema

/** A table index as SQLite reports it: its name, columns and their orders (ASC or DESC), and uniqueness. */
data class IndexInfo(
    val name: String,
    val columns: List<String>,
    val orders: List<String>,
    val unique: Boolean,
)
