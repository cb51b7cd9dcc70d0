/*
 * Room entity for the passwordManager table, where each row holds one saved account entry as
 * strings: time, color, title, account, username, password, website and notes. It implements
 * java.io.Serializable so that a whole entry can be serialized as one object.
 */
package app.db.schema

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "passwordManager")
data class PasswordManager(

    @ColumnInfo(name = "time")
    private var time: String,

    @ColumnInfo(name = "color")
    private var color : String,

    @ColumnInfo(name = "title")
    private var title: String,

    @ColumnInfo(name = "account")
    private val account: String,

    @ColumnInfo(name = "username")
    private val username: String,

    @ColumnInfo(name = "password")
    private val password: String,

    @ColumnInfo(name = "website")
    private val website: String,

    @ColumnInfo(name = "notes")
    private val notes: String

) : java.io.Serializable {
    /**
     * Kept out of the constructor, so data-class equals and hashCode compare entries by content
     * alone; 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private var id: Int = 0


     fun getAccount(): String = account

     fun getColor(): String = color

     fun getId(): Int = id

     fun getNotes(): String = notes

     fun getPassword(): String = password

     fun getTime(): String = time

     fun getTitle(): String =  title

     fun getUsername(): String = username

     fun getWebsite(): String = website



    fun setId(id:Int){
        this.id = id
    }
}
