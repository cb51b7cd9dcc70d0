package app.database.schema

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.TreeMap

class TableInfo(
    val name: String,
    val columns: Map<String, Column>,
    val foreignKeys: Set<ForeignKey>,
    val indices: Set<Index>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableInfo) return false

        if (name != other.name) return false
        if (columns != other.columns) return false
        if (foreignKeys != other.foreignKeys) return false
        // A null index set means the index list could not be read; it matches any other value,
        // including a non-null set.
        if (indices != null && other.indices != null) {
            return indices == other.indices
        }
        return true
    }

    /**
     * Indices stay out of the hash because equals can treat snapshots with different index sets as
     * equal, and including them would break the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + foreignKeys.hashCode()
        return result
    }

    override fun toString(): String {
        return "TableInfo{" +
                "name='" + name + '\''.toString() +
                ", columns=" + columns +
                ", foreignKeys=" + foreignKeys +
                ", indices=" + indices +
                '}'.toString()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use TableInfo.read directly rather than going through
         * Companion.
         */
        @JvmStatic
        fun read(database: SupportSQLiteDatabase, tableName: String): TableInfo {
            val columns = readColumns(database, tableName)
            val foreignKeys = readForeignKeys(database, tableName)
            val indices = readIndices(database, tableName)
            return TableInfo(tableName, columns, foreignKeys, indices)
        }

        private fun readIndices(database: SupportSQLiteDatabase, tableName: String): Set<Index>? {
            database.query("PRAGMA index_list(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                val originIndex = cursor.getColumnIndex("origin")
                val uniqueIndex = cursor.getColumnIndex("unique")

                // A missing expected column makes the result null, which equals then treats as
                // matching anything.
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    return null
                }

                val indices: MutableSet<Index> = mutableSetOf()
                while (cursor.moveToNext()) {
                    // Origin "c" marks an index made by CREATE INDEX, so indices that SQLite
                    // creates for UNIQUE or PRIMARY KEY constraints are skipped.
                    if ("c" != cursor.getString(originIndex)) continue

                    val name = cursor.getString(nameIndex)
                    val unique = cursor.getInt(uniqueIndex) == 1
                    // One unreadable index makes the whole set null rather than leaving a partial
                    // set.
                    val index = readIndex(database, name, unique) ?: return null
                    indices.add(index)
                }
                return indices
            }
        }

        private fun readIndex(
            database: SupportSQLiteDatabase, name: String, unique: Boolean
        ): Index? {
            database.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
                val seqnoIndex = cursor.getColumnIndex("seqno")
                val cidIndex = cursor.getColumnIndex("cid")
                val nameIndex = cursor.getColumnIndex("name")
                val descIndex = cursor.getColumnIndex("desc")
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }

                // Keying a TreeMap by seqno returns the values in index-column order, even if the
                // rows arrive out of order.
                val columnsMap: MutableMap<Int, String> = TreeMap()
                val ordersMap: MutableMap<Int, String> = TreeMap()

                while (cursor.moveToNext()) {
                    // Rows with a negative cid are not plain table columns (such as the rowid
                    // entry that index_xinfo appends), so they are dropped.
                    if (cursor.getInt(cidIndex) < 0) continue
                    val seqno = cursor.getInt(seqnoIndex)
                    val columnName = cursor.getString(nameIndex)
                    // Example: an index on (b DESC, a) gives rows seqno 0 b desc 1, seqno 1 a desc
                    // 0 and a rowid row with cid -1, producing columns [b, a] and orders [DESC,
                    // ASC].
                    val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                    columnsMap[seqno] = columnName
                    ordersMap[seqno] = order
                }
                val columns = columnsMap.values.toList()
                val orders = ordersMap.values.toList()
                return Index(name, unique, columns, orders)
            }
        }

        private fun readColumns(
            database: SupportSQLiteDatabase, tableName: String
        ): Map<String, Column> {
            val columns = mutableMapOf<String, Column>()
            database.query("PRAGMA table_info(`$tableName`)").use { cursor ->
                if (cursor.columnCount <= 0) {
                    return emptyMap()
                }
                val nameIndex = cursor.getColumnIndex("name")
                val typeIndex = cursor.getColumnIndex("type")
                val notNullIndex = cursor.getColumnIndex("notnull")
                val pkIndex = cursor.getColumnIndex("pk")
                val defaultValueIndex = cursor.getColumnIndex("dflt_value")
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex)
                    val type = cursor.getString(typeIndex)
                    val notNull = cursor.getInt(notNullIndex) != 0
                    // pk is the column's 1-based position in the primary key, or 0 when the column
                    // is not part of it.
                    val primaryKeyPosition = cursor.getInt(pkIndex)
                    // dflt_value holds the default as SQL text, or null when there is none.
                    val defaultValue = cursor.getString(defaultValueIndex)
                    columns[name] = Column(
                        name = name,
                        type = type,
                        notNull = notNull,
                        primaryKeyPosition = primaryKeyPosition,
                        defaultValue = defaultValue,
                        createdFrom = 2
                    )
                }
            }
            return columns
        }

        private fun readForeignKeys(
            database: SupportSQLiteDatabase, tableName: String
        ): Set<ForeignKey> {
            val foreignKeys = mutableSetOf<ForeignKey>()
            database.query("PRAGMA foreign_key_list(`$tableName`)")
                .use { cursor ->
                    val idIndex = cursor.getColumnIndex("id")
                    val seqIndex = cursor.getColumnIndex("seq")
                    val tableIndex = cursor.getColumnIndex("table")
                    val onDeleteIndex = cursor.getColumnIndex("on_delete")
                    val onUpdateIndex = cursor.getColumnIndex("on_update")
                    // Every (id, seq, from, to) row is collected first, because a composite key
                    // spans several rows that share one id.
                    val ordered = readForeignKeyFieldMappings(cursor)
                    // the mappings above consumed the cursor; start over for the key rows
                    cursor.moveToPosition(-1)
                    while (cursor.moveToNext()) {
                        val seq = cursor.getInt(seqIndex)
                        // Only the seq 0 row of each key builds it, so each key is created once,
                        // and its column lists come from the sorted mappings with the same id.
                        // Example: id 0 rows (seq 0, a -> x) and (seq 1, b -> y) give columnNames
                        // [a, b] and referenceColumnNames [x, y].
                        if (seq != 0) continue
                        val id = cursor.getInt(idIndex)
                        val foreignKey = ForeignKey(
                            referenceTable = cursor.getString(tableIndex),
                            onDelete = cursor.getString(onDeleteIndex),
                            onUpdate = cursor.getString(onUpdateIndex),
                            columnNames = ordered.filter { it.id == id }.map { it.from }
                                .toMutableList(),
                            referenceColumnNames = ordered.filter { it.id == id }.map { it.to }
                                .toMutableList())
                        foreignKeys.add(foreignKey)
                    }
                }
            return foreignKeys
        }

        /**
         * Reads from the cursor's current position to the end, so it needs a cursor that has not
         * yet been advanced.
         */
        private fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyWithSequence> {
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")
            val result = mutableListOf<ForeignKeyWithSequence>()
            while (cursor.moveToNext()) {
                result.add(
                    ForeignKeyWithSequence(
                        id = cursor.getInt(idColumnIndex),
                        sequence = cursor.getInt(seqColumnIndex),
                        from = cursor.getString(fromColumnIndex),
                        to = cursor.getString(toColumnIndex)
                    )
                )
            }
            // The order comes from ForeignKeyWithSequence's own comparison, and it fixes the order
            // of the column lists built from this list.
            return result.sorted()
        }
    }
}
