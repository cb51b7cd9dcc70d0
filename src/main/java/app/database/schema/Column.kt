/*
 * Describes one table column and compares columns by type affinity rather than by the declared
 * type text.
 */
package app.database.schema

data class Column(val primaryKeyPosition: Int, val name: String, val type: String, val defaultValue: String?, val notNull: Boolean, val createdFrom: Int) {
    private val affinity: String
        get() = type.uppercase().let {
            when {
                "INT" in it -> "INTEGER"
                "CHAR" in it || "CLOB" in it || "TEXT" in it -> "TEXT"
                "BLOB" in it -> "BLOB"
                "REAL" in it || "FLOA" in it || "DOUB" in it -> "REAL"
                else -> "NUMERIC"
            }
        }

    /**
     * type and createdFrom take no part in equality. hashCode uses only fields that equals
     * compares, so equal columns hash alike.
     */
    override fun equals(other: Any?): Boolean = other is Column && name == other.name && primaryKeyPosition == other.primaryKeyPosition &&
        notNull == other.notNull && affinity == other.affinity && defaultValue == other.defaultValue

    override fun hashCode(): Int = (name.hashCode() * 31 + affinity.hashCode()) * 31 + primaryKeyPosition
}
