/*
 * The short constructor makes a non-unique index with ASC for each column.
 */
package app.database.schema

data class Index(val name: String, val unique: Boolean, val columns: List<String>, val orders: List<String>) {
    constructor(name: String, columns: List<String>) : this(name, false, columns, columns.map { "ASC" })
}
