/*
 * Holds a foreign key's target table, actions and column lists.
 */
package app.database.schema

data class ForeignKey(val referenceTable: String, val onDelete: String, val onUpdate: String, val columnNames: List<String>, val referenceColumnNames: List<String>)
