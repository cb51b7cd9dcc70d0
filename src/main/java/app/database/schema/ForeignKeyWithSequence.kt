/*
 * Orders foreign-key column pairs by id, then sequence: (1,0) comes before (1,2), and (1,2) comes
 * before (2,0).
 */
package app.database.schema

data class ForeignKeyWithSequence(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<ForeignKeyWithSequence> {
    override fun compareTo(other: ForeignKeyWithSequence): Int = if (id != other.id) id - other.id else sequence - other.sequence
}
